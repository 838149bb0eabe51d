/*
 * Builds one shared Gson instance that tolerates loosely typed server JSON, and exposes static
 * fromJson, toJson and toJsonTree helpers that all go through it. GsonHolder creates the instance
 * once, when that nested class is first loaded, and getGson just returns it. The lenient rules
 * live in the registered adapters. Number fields accept strings, nulls or other tokens and fall
 * back to zero. Object fields that arrive as a JSON array are read as null, or as an empty string
 * for String fields.
 */
package com.daltaro.guoling.base.xxbase.http.call;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

public class Convert {

  public static Gson getGson() {
    return GsonHolder.getGsonInstance();
  }

  public static class GsonHolder {
    /**
     * LONG_OR_DOUBLE makes numbers read into Object or Map values become Long when integral and
     * Double otherwise, so 40 comes back as 40L rather than 40.0.
     */
    private static final Gson gson = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .registerTypeAdapterFactory(new EmptyArrayAsNullTypeAdapterFactory())
            .registerTypeAdapter(int.class, new IntegerAdapter())
            .registerTypeAdapter(Integer.class, new IntegerAdapter())
            .registerTypeAdapter(long.class, new LongAdapter())
            .registerTypeAdapter(Long.class, new LongAdapter())
            .registerTypeAdapter(double.class, new DoubleAdapter())
            .registerTypeAdapter(Double.class, new DoubleAdapter())
            .create();

    private GsonHolder() {}

    public static Gson getGsonInstance() {
      return gson;
    }
  }


  public static class EmptyArrayAsNullTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      Class<T> rawType = (Class<T>) type.getRawType();
      // Collections, arrays and primitives get null from create, which lets Gson pick another
      // factory for them; every other type is wrapped.
      if (!Collection.class.isAssignableFrom(rawType) && !rawType.isArray() && !rawType.isPrimitive()) {
        // getDelegateAdapter skips this factory, so the wrapper reads real objects with the
        // adapter Gson would otherwise use instead of recursing into itself.
        TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
          @Override
          public void write(JsonWriter out, T o) throws IOException {
            delegate.write(out, o);
          }

          @Override
          public T read(JsonReader reader) throws IOException {
            // An empty array where an object is expected becomes null ("" for strings)
            if (reader.peek() == JsonToken.BEGIN_ARRAY) {
              // skipValue consumes the whole array, nested contents included, so a non-empty array
              // is discarded the same way and the reader moves on to the next token.
              reader.skipValue();
              if (String.class.equals(rawType)){
                return (T) "";
              }
              return null;
            } else {
              return delegate.read(reader);
            }
          }
        };
      } else {
        return null;
      }
    }
  }



  public static class LongAdapter extends TypeAdapter<Number> {
    private LongAdapter() {}

    @Override
    public Number read(com.google.gson.stream.JsonReader in) throws IOException {
      // Booleans, nulls, objects and arrays are skipped whole and read as 0L; nextString below
      // accepts both STRING and NUMBER tokens and returns their text.
      if (in.peek() != JsonToken.STRING && in.peek() != JsonToken.NUMBER) {
        in.skipValue();
        return 0L;
      }



      try {
        String result = in.nextString();
        if (null == result || result.isEmpty()) {
          return 0L;
        }

        // Text that is not a plain integer in long range, such as "12.5" or "abc", throws and
        // falls through to 0L.
        return Long.parseLong(result);
      } catch (Exception ignore) {
      }

      return 0L;
    }

    @Override
    public void write(JsonWriter writer, Number bignumber) throws IOException {
        // Writes the number as is; the zero fallbacks apply only when reading.
        writer.value(bignumber);
    }



  }
  public static class IntegerAdapter extends TypeAdapter<Number> {
    private IntegerAdapter() {}

    @Override
    public Number read(com.google.gson.stream.JsonReader in) throws IOException {
      // Same rules as LongAdapter but parsed with Integer.parseInt, so "3000000000", beyond int
      // range, reads as 0.
      if (in.peek() != JsonToken.STRING && in.peek() != JsonToken.NUMBER) {
        in.skipValue();
        return 0;
      }

      try {
        String result = in.nextString();
        if (null == result || result.isEmpty()) {
          return 0;
        }

        return Integer.parseInt(result);
      } catch (Exception ignore) {
      }

      return 0;
    }

    @Override
    public void write(JsonWriter writer, Number bignumber) throws IOException {
        writer.value(bignumber);
    }


  }
  public static class DoubleAdapter extends TypeAdapter<Number> {
    private DoubleAdapter() {}

    @Override
    public Number read(com.google.gson.stream.JsonReader in) throws IOException {
      if (in.peek() != JsonToken.STRING && in.peek() != JsonToken.NUMBER) {
        in.skipValue();
        return 0.0;
      }

      try {
        String result = in.nextString();
        if (null == result || result.isEmpty()) {
          return 0.0;
        }

        // Unlike the integer adapters this accepts decimals: "12.5" gives 12.5, while empty or
        // non-numeric text gives 0.0.
        return Double.parseDouble(result);
      } catch (Exception ignore) {
      }

      return 0.0;
    }

    @Override
    public void write(JsonWriter writer, Number bignumber) throws IOException {
        writer.value(bignumber);
    }

  }


  /**
   * These wrappers let parse errors propagate; JSONTools adds versions that catch and log them.
   */
  public static <T> T fromJson(String json, Class<T> classOfT) {
    return getGson().fromJson(json, classOfT);
  }



  public static <T> T fromJson(String json, Type typeOfT) {
    return getGson().fromJson(json, typeOfT);
  }

  public static <T> T fromJson(JsonElement json, Class<T> classOfT) {
    return getGson().fromJson(json, classOfT);
  }

  public static <T> T fromJson(JsonElement json, Type typeOfT) {
    return getGson().fromJson(json, typeOfT);
  }

  public static String toJson(Object object) {
    return getGson().toJson(object);
  }

  public static JsonElement toJsonTree(Object object) {
    return getGson().toJsonTree(object);
  }




}
