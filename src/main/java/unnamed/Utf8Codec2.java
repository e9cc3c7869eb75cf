package unnamed;

public final class Utf8Codec2 extends StringCodec {

    /**
     * Checks whether the bytes in {@code [offset, limit)} are valid UTF-8.
     *
     * @return {@code -1} if the bytes are invalid, {@code 0} if they end on a complete
     * sequence, otherwise a state describing the incomplete trailing sequence.
     */
    @Override
    public int partialIsValidUtf8(int state, byte[] input, int offset, int limit) {
        // The OR is negative exactly when one operand is. This rejects a negative offset, a
        // negative limit, or a limit past the array end.
        if ((offset | limit | (input.length - limit)) < 0) {
            throw new ArrayIndexOutOfBoundsException(
                    String.format("Array length=%d, index=%d, limit=%d", input.length, offset, limit));
        }
        // A sequence left unfinished by the previous range is checked together with this one.
        if (state != 0) {
            // Joins the pending bytes to this range, then validates the whole as if starting
            // fresh.
            byte[] joined = Utf8State.join(state, input, offset, limit);
            return partialIsValidUtf8(0, joined, 0, joined.length);
        }

        int bytesToWrite = limit - offset;

        // Bit patterns of UTF-8:
        // 1 byte:  0xxxxxxx
        // 2 bytes: 110xxxxx 10xxxxxx
        // 3 bytes: 1110xxxx 10xxxxxx 10xxxxxx
        // 4 bytes: 11110xxx 10xxxxxx 10xxxxxx 10xxxxxx

        int processed = 0;

        // Only skip leading ASCII bytes up front when the input is long enough.
        if (bytesToWrite >= 16) {
            long offset_at = offset;
            // As signed bytes, ASCII values are 0..127 and every other byte is negative.
            while (processed < bytesToWrite && ByteArrayAccessor.getByte(input, offset_at) >= 0) {
                ++processed;
                ++offset_at;
            }
        }

        int remaining_bytes = bytesToWrite - processed;
        long index = offset + processed;
        while (true) {
            int nonAsciiByte = 0;

            // Skip ASCII bytes up to the next lead byte.
            while (remaining_bytes > 0) {
                nonAsciiByte = ByteArrayAccessor.getByte(input, index++);
                if (nonAsciiByte < 0) {
                    break;
                }
                --remaining_bytes;
            }

            if (remaining_bytes == 0) {
                // The range ended on a complete sequence.
                return 0;
            }

            remaining_bytes--;

            // Signed values below -0x20 are lead bytes up to 0xDF. Values from -0x20 to -0x11 are
            // 0xE0..0xEF, and the rest are four-byte leads.
            if (nonAsciiByte < -0x20) {
                // Two-byte sequence.
                if (remaining_bytes == 0) {
                    // The lone lead byte is returned as the state for the next call.
                    return nonAsciiByte;
                }
                remaining_bytes--;

                // Lead bytes below 0xC2 are overlong.
                if (nonAsciiByte < -0x3E) {
                    return -1;
                }

                // The continuation byte must be 10xxxxxx.
                if (ByteArrayAccessor.getByte(input, index++) > -0x41) {
                    return -1;
                }
            } else if (nonAsciiByte < -0x10) {
                // Three-byte sequence.
                if (remaining_bytes < 2) {
                    // remaining_bytes is 0 or 1 here, matching the cases of validatePartial.
                    return validatePartial(input, nonAsciiByte, index, remaining_bytes);
                }
                remaining_bytes -= 2;

                int b1 = ByteArrayAccessor.getByte(input, index++);
                // Reject bad continuation bytes, overlong forms after 0xE0 and surrogates after 0xED.
                if (b1 > -0x41
                        || (nonAsciiByte == -0x20 && b1 < -0x60)
                        || (nonAsciiByte == -0x13 && b1 >= -0x60)
                        || ByteArrayAccessor.getByte(input, index++) > -0x41) {
                    return -1;
                }
            } else {
                // Four-byte sequence.
                if (remaining_bytes < 3) {
                    return validatePartial(input, nonAsciiByte, index, remaining_bytes);
                }
                remaining_bytes -= 3;

                int b1 = ByteArrayAccessor.getByte(input, index++);
                if (b1 > -0x41) {
                    return -1;
                }

                // Rejects overlong forms and code points above U+10FFFF.
                if (((nonAsciiByte << 28) + (b1 + 112)) >> 30 != 0) {
                    return -1;
                }

                if (ByteArrayAccessor.getByte(input, index++) > -0x41 || ByteArrayAccessor.getByte(input,
                        index++) > -0x41) {
                    return -1;
                }
            }
        }
    }


    @Override
    public String decodeUtf8(byte[] byteString, int index, int size) throws ProtocolParseException {
        if ((index | size | byteString.length - index - size) < 0) {
            throw new ArrayIndexOutOfBoundsException(
                    String.format("buffer length=%d, index=%d, size=%d", byteString.length, index, size));
        }

        int offset = index;
        int end = offset + size;

        // Every byte yields at most one char, and four bytes yield two, so size chars always
        // suffice.
        char[] resultArr = new char[size];
        int resultLength = 0;

        // Fast path for leading ASCII bytes.
        while (offset < end) {
            byte b = ByteArrayAccessor.getByte(byteString, offset);

            if (!StringUtils.isOneByte(b)) {
                break;
            }
            offset++;
            resultArr[resultLength++] = (char) b;
        }

        while (offset < end) {
            int inByteIndex = offset + 1;
            byte b = ByteArrayAccessor.getByte(byteString, offset);

            if (StringUtils.isOneByte(b)) {
                resultArr[resultLength++] = (char) b;
                offset = inByteIndex;

                // Copy the following ASCII run directly.
                while (offset < end && StringUtils.isOneByte(b = ByteArrayAccessor.getByte(byteString, offset))) {
                    offset++;
                    resultArr[resultLength++] = (char) b;
                }

            } else if (b < -32) {
                // 2byte Utf8
                if (inByteIndex >= end) {
                    // Needs one more byte inside the range.
                    throw ProtocolParseException.truncatedField();
                }

                StringUtils.handleTwoBytes(b,
                        ByteArrayAccessor.getByte(byteString, inByteIndex),
                        resultArr, resultLength++);
                
                offset = inByteIndex + 1;

            } else if (b < -16) {
                if (inByteIndex >= end - 1) {
                    // Needs two more bytes inside the range.
                    throw ProtocolParseException.truncatedField();
                }

                StringUtils.handleThreeBytes(b,
                        ByteArrayAccessor.getByte(byteString, inByteIndex),
                        ByteArrayAccessor.getByte(byteString, inByteIndex + 1),
                        resultArr, resultLength++);

                offset = inByteIndex + 2;

            } else {
                if (inByteIndex >= end - 2) {
                    // Needs three more bytes inside the range.
                    throw ProtocolParseException.truncatedField();
                }

                byte b2 = ByteArrayAccessor.getByte(byteString, inByteIndex);
                byte b3 = ByteArrayAccessor.getByte(byteString, inByteIndex + 1);
                byte b4 = ByteArrayAccessor.getByte(byteString, inByteIndex + 2);
                StringUtils.handleFourBytes(b, b2, b3, b4, resultArr, resultLength++);
                offset = inByteIndex + 3;

                // A four-byte sequence yields a surrogate pair, i.e. two chars.
                resultLength++;
            }
        }


        // this is the number of chars actually written
        return new String(resultArr, 0, resultLength);
    }

    @Override
    public int encodeUtf8(CharSequence in, byte[] out, int index, int size) {
        long offset = index;
        final long outIx = offset + size; // outIx is the maximum allowed final value of `offset`
        int inLen = in.length(); // inLen is the length of the input
        // Each char needs at least one byte, so more chars than size can never fit.
        if (inLen > size || out.length - size < index) {
            // The input cannot fit into the allowed range of `out`.
            --inLen;
            // inLen is lowered only to name the last char in the message; the method throws right
            // after.
            char prev = in.charAt(inLen);

            throw new ArrayIndexOutOfBoundsException(
                    new StringBuilder(37)
                            .append("Failed writing ")
                            .append(prev)
                            .append(" at index ")
                            .append(index + size)
                            .toString());
        }

        // This loop optimizes for pure ASCII.
        int i = 0;
        // No space check is needed here because inLen <= size was ensured above.
        for (; i < inLen; ++i) {
            char c = in.charAt(i);
            if (c >= 0x80) {
                // Exit the loop and go to the slow path once a non-ASCII char is reached.
                break;
            }

            ByteArrayAccessor.putByte(out, offset, (byte) c);
            ++offset;
        }

        // Everything was ASCII.
        if (i == inLen) {
            // Returns the absolute end position, not a count: index 10 with "abc" returns 13.
            return (int) offset;
        }

        // Slow path: one, two, three or four bytes per char or surrogate pair.
        for (; i < inLen; ++i) {
            char c = in.charAt(i);
            if (c < 0x80 && offset < outIx) {
                ByteArrayAccessor.putByte(out, offset, (byte) c);
                ++offset;

            } else if (c < 0x800 && offset <= outIx - 2) { // 11 bits, two bytes
                ByteArrayAccessor
                        .putByte(out, offset,     (byte) ((c >>> 6)   | 0xC0));
                ByteArrayAccessor
                        .putByte(out, ++offset,   (byte) ((c & 0x3F)  | 0x80));
                ++offset;

            } else if ((c >= Character.MIN_SURROGATE && Character.MAX_SURROGATE >= c) // max=0xDFFF
                    || offset > outIx - 3) {
                // Either a surrogate, or not enough space left for three bytes.
                if (offset <= outIx - 4) {
                    char low;

                    if (i + 1 != inLen
                            && Character.isSurrogatePair(c, (low = in.charAt(i + 1)))) {
                        int codePoint = Character.toCodePoint(c, low);

                        // U+1F600 becomes F0 9F 98 80.
                        ByteArrayAccessor.putByte(out, offset++, (byte) ((codePoint >>> 18) | 0xF0));
                        ByteArrayAccessor.putByte(out, offset++, (byte) (((codePoint >>> 12) & 0x3F) | 0x80));
                        ByteArrayAccessor.putByte(out, offset++, (byte) (((codePoint >>> 6) & 0x3F) | 0x80));
                        ByteArrayAccessor.putByte(out, offset++, (byte) ((codePoint & 0x3F) | 0x80));

                        // The low surrogate has been consumed as well.
                        ++i;
                        continue;
                    } else {
                        throw new UnpairedSurrogateException(i + 1 == inLen ? i - 1 : i, inLen);
                    }
                } else if (Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE) {
                    // With too little room, an unpaired surrogate is reported before the space
                    // error.
                    if (i + 1 == inLen || !Character.isSurrogatePair(c, in.charAt(i + 1))) {
                        throw new UnpairedSurrogateException(i, inLen);
                    }
                }

                throw new ArrayIndexOutOfBoundsException(
                        new StringBuilder(46)
                                .append("Failed writing ")
                                .append(c)
                                .append(" at index ")
                                .append(offset)
                                .toString());

            } else {
                // Three bytes.
                ByteArrayAccessor.putByte(out, offset,   (byte) ((c >>> 12) | 0xE0));
                ByteArrayAccessor.putByte(out, ++offset, (byte) (((c >>> 6) & 0x3F) | 0x80));
                ByteArrayAccessor.putByte(out, ++offset, (byte) ((c & 0x3F) | 0x80));

                ++offset;
            }
        }

        // final index offset
        return (int) offset;
    }

    /**
     * Builds the state of an incomplete sequence from its lead byte and the
     * {@code remaining} bytes that follow it.
     */
    public static int validatePartial(byte[] input, int b0, long index, int remaining) {
        // Callers pass only 0, 1 or 2 remaining bytes.
        switch (remaining) {
            case 0:
                // Only the lead byte is present.
                return Utf8State.partialState(b0);

            case 1:
                // Lead byte and one continuation byte.
                return Utf8State.partialState(b0, ByteArrayAccessor.getByte(input, index));

            case 2:
                // Lead byte and two continuation bytes.
                return Utf8State.partialState(b0, ByteArrayAccessor.getByte(input, index),
                        ByteArrayAccessor.getByte(input, index + 1));

            default:
                // Unreachable from the callers in this class.
                throw new AssertionError();
        }
    }
}
