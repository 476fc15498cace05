/*
 * Checks close codes against an allowed range, XOR-masks buffer bytes with a repeating key, and
 * shows the error text for a rejected code as a toast.
 */
package unnamed;

import okio.Buffer;

public final class CloseCodeValidator {
    public static final CloseCodeValidator INSTANCE = new CloseCodeValidator();

    public final String getCloseCodeError(int code) {
        // Accepted codes are 1000 to 4999 minus the reserved bands; e.g. 999 and 5000 fail the
        // range, 1005 and 2000 are reserved, and 1000 and 3000 return null.
        if (!(1000 <= code && code < 5000)) {
            StringBuilder sb = new StringBuilder();
            sb.append("Code must be in range [1000,5000): ");
            sb.append(code);
            return sb.toString();
        } else if ((1004 <= code && code < 1007) || (1015 <= code && code < 3000)) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Code ");
            sb2.append(code);
            sb2.append(" is reserved and may not be used.");
            return sb2.toString();
        } else {
            return null;
        }
    }

    // XORs every byte under the cursor with the repeating key.
    public final void mask(Buffer.UnsafeCursor cursor, byte[] key) {
        int length = key.length;
        int keyIndex = 0;
        do {
            byte[] data = cursor.data;
            if (data != null) {
                int start = cursor.start;
                int end = cursor.end;
                while (start < end) {
                    // keyIndex carries across cursor segments, so a 3-byte segment with a 4-byte
                    // key leaves the next segment starting at key[3]; an empty key makes % throw
                    // ArithmeticException.
                    int wrappedIndex = keyIndex % length;
                    data[start] = (byte) (data[start] ^ key[wrappedIndex]);
                    start++;
                    keyIndex = wrappedIndex + 1;
                }
            }
        } while (cursor.next() != -1);
    }

    public final void reportInvalidCode(int code) {
        String message = getCloseCodeError(code);
        if (message != null) {
            ToastPresenter.INSTANCE.show(message);
        }
    }
}
