/*
 * Wraps a byte array with value equality: two instances are equal when their arrays hold the same
 * bytes in the same order. The hash is derived from the length and the contents and is cached
 * after its first computation.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public final class ByteString {
	public final byte[] bytes;

	/**
	 * 0 means not yet computed; hashCode stores 1 when the real result is 0, so the value is
	 * computed only once.
	 */
	public volatile int cachedHash = 0;

	// An empty instance is created during class initialization but not kept.
	static {
		new ByteString(new byte[0]);
	}

	public ByteString(byte[] bytes)
	{
		this.bytes = bytes;
	}

	@Override
	public boolean equals(Object obj)
	{
		if(obj == this)
			return true;

		if(!(obj instanceof ByteString))
			return false;

		ByteString ByteString = (ByteString) obj;
		if(bytes.length != ByteString.bytes.length)
			return false;

		int size = bytes.length;
		for(int i = 0; i < size; i++)
			if(bytes[i] != ByteString.bytes[i])
				return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		int hash = cachedHash;
		if(hash == 0) {
			byte[] classBytes = bytes;
			// Seeded with the length: for bytes {1, 2} the hash is (2*31 + 1)*31 + 2 = 1955.
			hash = classBytes.length;
			byte[] result = bytes;

			int refCount = bytes.length;
			for(int i = 0; i < refCount; i++)
				hash = hash * 31 + result[i];

			if(hash == 0)
				hash = 1;

			cachedHash = hash;
		}

		return hash;
	}

	public static ByteString copyFromUtf8(String strString)
	{
		try {
			return new ByteString(strString.getBytes("UTF-8"));
		}
		catch(UnsupportedEncodingException unsupportedEncodingException) {
			// Every Java platform must support UTF-8, so this branch is not expected to run.
			throw new RuntimeException("UTF-8 not supported.", unsupportedEncodingException);
		}
	}
}
