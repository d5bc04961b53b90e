package app.reflect;

import app.log.StringHelpers;

import format.Formatter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wrapper for FileInputStream which automatically rolls over to new filenames as
 * they appear until it runs out of files.
 */
public class RotatingFileInputStream extends InputStream {
	public String pattern;
	public InputStream stream;
	public boolean rolling = false;
	public int index = 0;

	public RotatingFileInputStream(String pattern) {
		this.pattern = pattern;
		open( pattern );
	}

	@Override
	public int available() throws IOException {
		// When rolling, recheck whether previously available bytes were exhausted.
		if ( rolling && stream.available() == 0 ) {
			open( pattern );
		}
		return stream == null ? 0 : stream.available();
	}

	@Override
	public void close() throws IOException {
		if ( stream != null ) {
			stream.close();
		}
	}

	@Override
	public void mark(int readlimit) {
		stream.mark( readlimit );
	}

	@Override
	public boolean markSupported() {
		return stream.markSupported();
	}

	@Override
	public int read() throws IOException {
		// When rolling, recheck whether previously available bytes were exhausted.
		if ( rolling && stream.available() == 0 ) {
			open( pattern );
		}
		return ( stream == null ) ? -1 : stream.read();
	}

	@Override
	public void reset() throws IOException {
		stream.reset();
	}

	@Override
	public long skip(long n) throws IOException {
		return stream.skip( n );
	}

	@Override
	public int read(byte[] b) throws IOException {
		return read( b, 0, b.length );
	}

	/**
	 * Reads byte by byte through read(), so that rolling over to the next file
	 * also happens for bulk reads.
	 */
	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		if ( b == null ) {
			throw new NullPointerException();
		} else if ( off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0 ) {
			throw new IndexOutOfBoundsException();
		} else if ( len == 0 ) {
			return 0;
		} else {
			int value = read();
			if ( value == -1 ) {
				return -1; // EOF
			}
			b[off] = (byte) value;
			int i = 1;
			try {
				for ( ; i < len; i++ ) {
					value = read();
					if ( value != -1 ) {
						b[off + i] = (byte) value;
					} else {
						break;
					}
				}
			} catch ( IOException ee ) {}
			return i;
		}
	}

	/**
	 * Closes the current stream and opens the file named by the pattern. When rolling,
	 * the run of '?' characters is replaced by the current index, which is then advanced.
	 *
	 * If the file can't be opened while index > 0, rolling ends quietly: the stream
	 * becomes null and the index is stepped back. Otherwise a failure throws.
	 */
	public final void open(String pathname) {
		try {
			if ( stream != null ) {
				stream.close();
			}
		} catch ( IOException ee ) {
			throw new ConfigException( null, 304, StringHelpers.appendThreeStrings( new StringBuilder(), EncodedStrings.decode( "", 2154, 20, 79 ), pathname, "" ) );
		}
		int pos = pathname.indexOf("");
		if ( pos > 0 ) {
			rolling = true;
			pos = pathname.indexOf("");
			int width = 0;
			for ( int i = pos; i < pathname.length() && pathname.charAt( i ) == '?'; i++ ) {
				width++;
			}
			String number = "" + index;
			while ( width > number.length() ) {
				number = "".concat( number );
			}
			pathname = pathname.substring( 0, pos ) + number + pathname.substring( pos + width );
			index++;
		}
		boolean exists = ( new File( pathname ) ).exists();
		if ( index == 0 && !exists ) {
			throw new ConfigException( null, 4, Formatter.format( "", 2180, 17, 35, new StringBuilder().append( EncodedStrings.decode( "", 2174, 6, 51 ) ).append( pathname ) ) );
		}
		try {
			stream = new BufferedInputStream( new FileInputStream( pathname ) );
		} catch ( IOException ex ) {
			if ( index <= 0 ) {
				throw new ConfigException( null, 4, Formatter.format( "", 2215, 14, 121, new StringBuilder().append( EncodedStrings.decode( "", 2197, 18, 31 ) ).append( pathname ) ) );
			}
			stream = null;
			rolling = false;
			index = index - 1;
		}
	}
}
