/*
 * Validates, decodes and encodes UTF-8 over byte ranges. partialIsValidUtf8 returns 0, -1 or a
 * state for an unfinished trailing sequence, which a later call can pass back as state to continue
 * across ranges. decodeUtf8 fills a char array sized to the byte count, copying an ASCII prefix
 * directly before handing multibyte sequences to StringUtils helpers, and throws
 * ProtocolParseException on a cut-off sequence. encodeUtf8 writes a CharSequence into a byte
 * window and returns the index just past the last byte written.
 */
package unnamed;

public final class Utf8Codec extends StringCodec
{
    /**
     * Returns 0 for a complete valid range, -1 for malformed input, otherwise a value
     * describing an unfinished trailing sequence.
     */
    @Override
    public final int partialIsValidUtf8(int state, final byte[] designByte, int index, final int limit)
    {
        // A sequence left unfinished by the previous range is checked together with this one.
        if (state != 0)
        {
            // The joined bytes are rescanned by a recursive call with state 0, so the carried
            // sequence is checked by the same rules as fresh input.
            final byte[] joined = Utf8State.join(state, designByte, index, limit);
            return partialIsValidUtf8(0, joined, 0, joined.length);
        }
        // Fast path: bytes that are non-negative as signed values are ASCII and need no further
        // checks.
        while (index < limit && designByte[index] >= 0)
        {
            ++index;
        }
        if (index >= limit)
        {
            return 0;
        }
        while (index < limit)
        {
            int first;
            if ((first = designByte[index++]) < 0)
            {
                // Leads below 0xE0 (signed -32) take the two-byte branch; stray continuation bytes
                // also land here and fail the check below.
                if (first < -32)
                {
                    if (index >= limit)
                    {
                        // The returned lead is below -32, so it never equals the -1 malformed
                        // result.
                        return first;
                    }
                    // The lead must be at least 0xC2 (signed -62), which rejects overlong 0xC0 and
                    // 0xC1, and the next byte must be a continuation byte, at most 0xBF (signed
                    // -65).
                    if (first >= -62 && designByte[index++] <= -65)
                    {
                        continue;
                    }
                    return -1;
                }
                else if (first < -16)
                {
                    if (index >= limit - 1)
                    {
                        // Fewer than two bytes follow the lead, so Utf8State.incompleteStateFor
                        // turns what is left into the carry-over state.
                        return Utf8State.incompleteStateFor(designByte, index, limit);
                    }
                    final int thirdIndex = index + 1;
                    final byte second = designByte[index];
                    // The second byte must be a continuation byte; after 0xE0 it must be at least
                    // 0xA0 to exclude overlong forms, and after 0xED it must be below 0xA0 to
                    // exclude surrogate code points.
                    if (second <= -65 && (first != -32 || second >= -96) && (first != -19 || second < -96))
                    {
                        if (designByte[thirdIndex] <= -65)
                        {
                            index = thirdIndex + 1;
                            continue;
                        }
                    }
                    return -1;
                }
                else
                {
                    if (index >= limit - 2)
                    {
                        return Utf8State.incompleteStateFor(designByte, index, limit);
                    }
                    final int thirdIndex = index + 1;
                    final byte second = designByte[index];
                    // Accepts only second bytes that keep the code point in U+10000..U+10FFFF; for
                    // example, lead 0xF0 (-16) shifted left by 28 gives 0, and second 0x90 (-112)
                    // plus 112 gives 0, so the result is 0 and the pair is accepted.
                    if (second <= -65 && (first << 28) + (second + 112) >> 30 == 0)
                    {
                        final int fourthIndex = thirdIndex + 1;
                        if (designByte[thirdIndex] > -65)
                        {
                            return -1;
                        }
                        index = fourthIndex + 1;
                        if (designByte[fourthIndex] <= -65)
                        {
                            continue;
                        }
                    }
                    return -1;
                }
            }
        }
        // Reaching the end of the range means every sequence was complete.
        return 0;
    }

    @Override
    public final String decodeUtf8(final byte[] inputByte, final int offset, final int size) throws ProtocolParseException
    {
        // ORing offset, size and the bytes left after the range goes negative if any one of them
        // is, so one test catches every bad request; for example, length 10, offset 8, size 4
        // gives 10-8-4 = -2.
        if ((offset | size | inputByte.length - offset - size) < 0)
        {
            throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d", inputByte.length, offset, size));
        }
        final int limit = offset + size;
        // size chars always suffice, because each byte yields at most one char and four bytes
        // yield only two.
        final char[] value = new char[size];
        int i = offset;
        int count = 0;
        // Copies the prefix one byte per char until isOneByte rejects a byte.
        while (i < limit)
        {
            final byte b = inputByte[i];
            if (!StringUtils.isOneByte(b))
            {
                break;
            }
            ++i;
            value[count++] = (char)b;
        }
        int j = i;
        // From here i counts output chars, while j continues through the input.
        i = count;
        while (j < limit)
        {
            final int next = j + 1;
            byte lead = inputByte[j];
            if (StringUtils.isOneByte(lead))
            {
                value[i++] = (char)lead;
                j = next;
                while (j < limit)
                {
                    lead = inputByte[j];
                    if (!StringUtils.isOneByte(lead))
                    {
                        break;
                    }
                    ++j;
                    value[i++] = (char)lead;
                }
            }
            else if (lead < -32)
            {
                // A two-byte lead at the very end has no second byte, so the input is rejected as
                // truncated.
                if (next >= limit)
                {
                    throw ProtocolParseException.invalidUtf8();
                }
                StringUtils.handleTwoBytes(lead, inputByte[next], value, i);
                final int after = next + 1;
                ++i;
                j = after;
            }
            else if (lead < -16)
            {
                if (next >= limit - 1)
                {
                    throw ProtocolParseException.invalidUtf8();
                }
                final int third = next + 1;
                StringUtils.handleThreeBytes(lead, inputByte[next], inputByte[third], value, i);
                ++i;
                j = third + 1;
            }
            else
            {
                if (next >= limit - 2)
                {
                    throw ProtocolParseException.invalidUtf8();
                }
                final int third = next + 1;
                final byte second = inputByte[next];
                final int fourth = third + 1;
                StringUtils.handleFourBytes(lead, second, inputByte[third], inputByte[fourth], value, i);
                // A four-byte sequence yields a surrogate pair, so the output advances by two
                // chars.
                i = i + 1 + 1;
                j = fourth + 1;
            }
        }
        // Only the first i chars are used; multibyte input leaves spare slots in the array.
        return new String(value, 0, i);
    }

    @Override
    public final int encodeUtf8(final CharSequence charSequence, final byte[] designByte, final int offset, final int available) {
        final int length = charSequence.length();
        final int limit = offset + available;
        int k;
        // Fast path: copies leading chars below U+0080 one byte each, stopping at the first wider
        // char or when the window is full.
        for (k = 0; k < length; ++k) {
            final int pos = k + offset;
            if (pos >= limit) {
                break;
            }
            final char ascii = charSequence.charAt(k);
            if (ascii >= '\u0080') {
                break;
            }
            designByte[pos] = (byte)ascii;
        }
        if (k == length) {
            // Everything fit as ASCII, so the result is offset plus the char count; for example,
            // "abc" at offset 5 returns 8.
            return offset + length;
        }
        int out = offset + k;
    encodeLoop:
        while (k < length) {
            final char c = charSequence.charAt(k);
            encodeChar: {
                // An ASCII char with no room left falls through to the branches below, which end
                // in the out-of-bounds exception.
                if (c < '\u0080' && out < limit) {
                    designByte[out++] = (byte)c;
                }
                else {
                    // Chars from U+0080 to U+07FF with two bytes of room take the two-byte else
                    // branch; all other cases are handled here.
                    if (c >= '\u0800' || out > limit - 2) {
                        // A non-surrogate char takes three bytes, with 0x1E0 cut to the lead 0xE0
                        // by the byte cast; for example, U+20AC gives 0xE2 0x82 0xAC.
                        if ((c < '\ud800' || '\udfff' < c) && out <= limit - 3) {
                            designByte[out++] = (byte)(c >>> 12 | 0x1E0);
                            designByte[out++] = (byte)(c >>> 6 & 0x3F | 0x80);
                            designByte[out++] = (byte)((c & '?') | 0x80);
                            break encodeChar;
                        }
                        // A surrogate needs four bytes of room and a following low surrogate; the
                        // pair becomes one code point written as four bytes, and k skips past the
                        // low half.
                        if (out <= limit - 4) {
                            final int nextIndex = k + 1;
                            if (nextIndex != charSequence.length()) {
                                final char low = charSequence.charAt(nextIndex);
                                if (Character.isSurrogatePair(c, low)) {
                                    final int codePoint = Character.toCodePoint(c, low);
                                    designByte[out++] = (byte)(codePoint >>> 18 | 0xF0);
                                    designByte[out++] = (byte)(codePoint >>> 12 & 0x3F | 0x80);
                                    designByte[out++] = (byte)(codePoint >>> 6 & 0x3F | 0x80);
                                    designByte[out++] = (byte)((codePoint & 0x3F) | 0x80);
                                    k = nextIndex;
                                    break encodeChar;
                                }
                                k = nextIndex;
                            }
                            throw new UnpairedSurrogateException(k - 1, length);
                        }
                        // When room is short, a non-surrogate or a valid pair means the buffer is
                        // full and is reported as out of bounds, while a lone surrogate is
                        // reported as unpaired.
                        if ('\ud800' > c || c > '\udfff' || (k + 1 != charSequence.length() && Character.isSurrogatePair(c, charSequence.charAt(k + 1)))) {
                            throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + out);
                        }
                        throw new UnpairedSurrogateException(k, length);
                    }
                    else {
                        // Two-byte form, with 0x3C0 cut to the lead 0xC0 by the byte cast; for
                        // example, U+00E9 gives 0xC3 0xA9.
                        designByte[out++] = (byte)(c >>> 6 | 0x3C0);
                        designByte[out++] = (byte)((c & '?') | 0x80);
                    }
                }
            }
            ++k;
            continue encodeLoop;
        }
        // This is the index just past the last byte written, not a count of bytes.
        return out;
    }
}
