package com.dorvifen.sunmain;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utils {
	/**
	 * Copies in 1024-byte chunks until end of stream. Both streams stay open for the caller to
	 * close. A read or write failure stops the copy and reaches the caller.
	 */
	public static void CopyStream(InputStream is, OutputStream os) throws IOException {

		final int buffer_size = 1024;

		try {

			byte[] bytes = new byte[buffer_size];

			for (;;) {

				int count = is.read(bytes, 0, buffer_size);

				if (count == -1)

					break;

				os.write(bytes, 0, count);

			}
		}

		catch (Exception ex) {
			throw ex;
		}

	}
}
