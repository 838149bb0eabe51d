/*
 * Writes a 44-byte PCM WAV header at offset 0 of the file in little-endian order, with sizes taken
 * from the current file length. Set the fields and write the audio data before calling
 * writeHeader.
 */
package audio;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class WavHeaderWriter {
	public RandomAccessFile file;
	
	public int sampleRate;
	public short bitsPerSample;
	public short channels;
	

	/**
	 * RandomAccessFile.write(int) keeps only the low 8 bits, so these shifts emit the bytes least
	 * significant first.
	 */
	public final void writeInt(final int number) throws IOException {
		file.write(number);
		file.write(number >> 8);
		file.write(number >> 16);
		file.write(number >> 24);
	}
	
	public final void writeAscii(final String string) throws IOException {
		for (int i = 0; i < string.length(); i++) {
			file.write(string.charAt(i));
		}
	}

	public final void writeShort(final short number) throws IOException {
		file.write(number);
		file.write(number >> 8);
	}

	public final void writeHeader() throws IOException {
		file.seek(0);
		writeAscii("RIFF");
		// This is the file length minus 8, so a 1044-byte file gives 1036.
		writeInt((int) (file.length() - 44 + 36));
		writeAscii("WAVE");
		writeAscii("fmt ");
		writeInt(16);
		writeShort((short) 1);
		writeShort(channels);
		writeInt(sampleRate);
		// The byte rate for mono 16-bit audio at 16000 Hz is 32000.
		writeInt((channels * sampleRate * bitsPerSample) / 8);
		writeShort((short) ((channels * bitsPerSample) / 8));
		writeShort(bitsPerSample);
		writeAscii("data");
		writeInt((int) (file.length() - 44));
	}

}
