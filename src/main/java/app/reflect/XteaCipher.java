/*
 * Converts the key into four ints and decrypts the byte buffer in place with the XXTEA routine,
 * unless mode selects the other path.
 */
package app.reflect;

public class XteaCipher extends BlockCipher {

	public XteaCipher(byte[] key, byte[] data, int mode, int numThreads, int log) {

		super(data, data.length, data.length, mode, numThreads, log);
		this.key = new int[4];

		Bytes.toInts(key, this.key);
		initialized = true;

	}

	public int[] key;

	// XXTEA decryption of the whole buffer in place; modes 3 and 4 use the block routine instead
	@Override
	public void decrypt() {

		if (mode == 4 || mode == 3)
		{
			Bytes.toBytes(data, key);
			return;
		}

		int n;
		int sum;
		int y;
		int z;
		int p;
		int e;
		int rounds;

		byte[] data = this.data;
		int[] key = this.key;

		n = data.length >>> 2;
		// With 8 bytes, n is 2 and rounds is 6 + 26 = 32; empty data makes n zero and this
		// division throws.
		rounds =  (6) + (52) / n;

		long rm = (rounds * (long)0x9E3779B9);
		sum = (int)rm;

		int[] v = new int[n];

		for(int i=0; i<n; i++)
		{
			v[i] = Bytes.readInt(data,i*4);
		}

		y = v[0];

		while (sum != 0) {

		    e = sum >>> 2 & 3;

			for (p = n - 1; p > 0; p--) {

		        z = v[p - 1];
				y = v[p] = (v[p]-contribute(sum, y, z, key, p, e));

			}

			z = v[n-1];
			y = v[0] = (v[0]-contribute(sum, y, z, key, p, e));

			// Adding this constant subtracts the delta modulo 2^32, so sum reaches zero after
			// exactly rounds passes.
			sum += 0x61C88647;

		}

		for(int i=0; i<n; i++)
		{
			// Bytes past the last whole 4-byte word are never read or rewritten.
			Bytes.writeInt(v[i],data,i*4);
		}

	}

	// XXTEA mixing function
	public static int contribute(int sum, int y, int z, int[] key, int p, int e)
	{

		return ((y ^ sum) + (key[p & 3 ^ e] ^ z)) ^ ((z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4));

	}

}
