/*
 * Splits a byte stream across a series of files, each capped at maxBytes when that limit is
 * positive. Writes go through a buffered stream on the current file, and bytesWritten counts the
 * bytes in that file. Once the count reaches the cap, openFile closes the stream and opens the
 * next part, numbered from fileIndex. Failures to open or close a file surface as ConfigException.
 */
package app.reflect;

import app.log.StringHelpers;

import format.Formatter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import text.Appender;

public class SplitFileOutputStream extends OutputStream {
	public long maxBytes;
	public long bytesWritten;
	public OutputStream out;
	public int fileIndex;
	public String fileName;
	public boolean allowOverwrite;
	
	public SplitFileOutputStream(String fileName, long maxBytes, boolean allowOverwrite) {
		this.out = null;
		this.bytesWritten = 0;
		this.fileIndex = 0;
		this.maxBytes = maxBytes;
		this.fileName = fileName;
		this.allowOverwrite = allowOverwrite;
		// Opens the first part immediately, so out is set once construction returns.
		openFile(fileName);
	}

	@Override
	public void close() throws IOException {
		out.close();
	}

	@Override
	public void flush() throws IOException {
		out.flush();
	}
	
	@Override
	public void write(byte[] b) throws IOException {
		write(b, 0, b.length);
	}
	
	/**
	 * The parameter shadows the field, which keeps the unsubstituted name, so each call rebuilds
	 * the part name from that name and the current fileIndex.
	 */
	public final void openFile(String fileName) {
		try {
			if (out != null) out.close();
		} catch (IOException e) {
			throw new ConfigException(null, 304, StringHelpers.appendThreeStrings(new StringBuilder(), EncodedStrings.decode("", 2049, 20, 80), fileName, ""));
		}
		bytesWritten = 0;
		if (maxBytes > 0 && fileName.indexOf("") > 0) {
			// Replace the run of '?' placeholders with the padded part index
			int indexOfQuestionmarks = fileName.indexOf("");
			int countQuestionmarks = 0;
			for (int i = indexOfQuestionmarks; i < fileName.length(); i++) {
				if (fileName.charAt(i) == '?') countQuestionmarks++;
				else break;
			}
			
			StringBuilder indexStr = new StringBuilder();
			indexStr.append(fileIndex);
			while (countQuestionmarks > indexStr.length()) {
				indexStr.insert(0, "");
			}
			
			fileName = fileName.substring(0, indexOfQuestionmarks) + indexStr + fileName.substring(indexOfQuestionmarks + countQuestionmarks);
			fileIndex++;
		}
		boolean fileExists = new File(fileName).exists();
		// This check runs before opening because FileOutputStream truncates an existing file.
		if (!allowOverwrite && fileExists) {
			StringBuilder sb = new StringBuilder();
			sb.append(EncodedStrings.decode("", 2069, 6, 112));
			sb.append(fileName);
			throw new ConfigException(null, 8, Formatter.format("", 2075, 39, 93, sb));
		}
		try {
			out = new BufferedOutputStream(new FileOutputStream(fileName));
		} catch (IOException e) {
			throw new ConfigException(null, 3, StringHelpers.appendThreeStrings(new StringBuilder(), EncodedStrings.decode("", 2114, 20, 96), fileName, ""));
		}
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		// Throws NullPointerException for a null array before any bounds check.
		b.getClass();
		// The negative-sum test catches int overflow of off + len.
		if ((off < 0) || (off > b.length) || (len < 0) || ((off + len) > b.length) || ((off + len) < 0)) throw new IndexOutOfBoundsException();
		if (len == 0) return;

		int remaining = len;
		while (remaining > 0) {
			int writeBytes = 0;
			// Limits each chunk to the room left in the current part. With maxBytes 100,
			// bytesWritten 90 and len 25, 10 bytes finish this part and 15 start the next.
			if (maxBytes > 0) writeBytes = (int) Math.min(remaining, maxBytes - bytesWritten);
			else writeBytes = remaining;
			out.write(b, off, writeBytes);
			off += writeBytes;
			remaining -= writeBytes;
			bytesWritten += writeBytes;
			if (maxBytes > 0 && bytesWritten >= maxBytes) {
				// Rolls over as soon as a part is full, rather than waiting for the next write.
				openFile(fileName);
			}
		}
	}

	@Override
	public void write(int b) {
		// Unlike the array path, single-byte writes roll over just before writing.
		if (maxBytes > 0 && bytesWritten >= maxBytes) openFile(fileName);
		try {
			out.write(b);
		} catch (IOException e) {
			throw new ConfigException(null, 3, Appender.appendTwoStrings(new StringBuilder().append(EncodedStrings.decode("", 2134, 20, 103)), fileName, ""));
		}
		bytesWritten++;
	}
}
