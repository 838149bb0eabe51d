package com.google.common.primitives;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

/**
 * Fixed-size List<Integer> view over array[start, end) of an int[] it does not copy; set writes
 * through to that array, and add/remove are not supported.
 */
public class a_2 extends AbstractList<Integer> implements RandomAccess, Serializable {
  final int[] array;
  final int start;
  final int end;

  public a_2(int[] array) {
    this(array, 0, array.length);
  }

  public a_2(int[] array, int start, int end) {
    this.array = array;
    this.start = start;
    this.end = end;
  }

  @Override
  public int size() {
    return end - start;
  }

  @Override
  public boolean isEmpty() {
    return end == start;
  }

  @Override
  public Integer get(int index) {
    Preconditions.checkElementIndex(index, size());
    // Index is relative to the view: in a view with start 2, index 0 reads array[2].
    return array[start + index];
  }

  @Override
  public boolean contains(@CheckForNull Object target) {
    // Overridden to prevent a ton of boxing
    if (target instanceof Integer) {
      int value = (Integer) target;
      for (int i = start; i < end; i++) {
        if (array[i] == value) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public int indexOf(@CheckForNull Object target) {
    // Overridden to prevent a ton of boxing
    if (target instanceof Integer) {
      int value = (Integer) target;
      for (int i = start; i < end; i++) {
        if (array[i] == value) {
          // Returns a view-relative index: a match at array[4] in a view starting at 2 gives 2.
          return i - start;
        }
      }
    }
    return -1;
  }

  @Override
  public int lastIndexOf(@CheckForNull Object target) {
    // Overridden to prevent a ton of boxing
    if (target instanceof Integer) {
      int value = (Integer) target;
      for (int i = end - 1; i >= start; i--) {
        if (array[i] == value) {
          return i - start;
        }
      }
    }
    return -1;
  }

  @Override
  public Integer set(int index, Integer element) {
    Preconditions.checkElementIndex(index, size());
    int oldValue = array[start + index];
    // Null is rejected here because the array holds primitives; the old value is returned boxed.
    array[start + index] = Preconditions.checkNotNull(element);
    return oldValue;
  }

  @Override
  public List<Integer> subList(int fromIndex, int toIndex) {
    int size = size();
    Preconditions.checkPositionIndexes(fromIndex, toIndex, size);
    if (fromIndex == toIndex) {
      // An empty range gives the shared immutable empty list, not a view.
      return Collections.emptyList();
    }
    // The sublist shares the same backing array, so writes through either are seen by both.
    return new a_2(array, start + fromIndex, start + toIndex);
  }

  @Override
  public boolean equals(@CheckForNull Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof a_2) {
      a_2 that = (a_2) object;
      int size = size();
      if (that.size() != size) {
        return false;
      }
      // Another a_2 is compared as primitives; any other object goes to AbstractList's
      // element-wise equals.
      for (int i = 0; i < size; i++) {
        if (array[start + i] != that.array[that.start + i]) {
          return false;
        }
      }
      return true;
    }
    return super.equals(object);
  }

  @Override
  public int hashCode() {
    int result = 1;
    for (int i = start; i < end; i++) {
      // Same formula as List.hashCode, with each int hashing to its own value: [1, 2] gives 31 *
      // (31 * 1 + 1) + 2 = 994.
      result = 31 * result + array[i];
    }
    return result;
  }

  @Override
  public String toString() {
    if (end == start) {
      return "[]";
    }
    // Initial capacity assumes about 5 characters per element.
    StringBuilder builder = new StringBuilder(size() * 5);
    builder.append('[').append(array[start]);
    for (int i = start + 1; i < end; i++) {
      builder.append(", ").append(array[i]);
    }
    return builder.append(']').toString();
  }

  public int[] toIntArray() {
    // Returns a copy, so later changes to it do not reach this view.
    return Arrays.copyOfRange(array, start, end);
  }

  private static final long serialVersionUID = 0;
}
