/*
 * Collects 22 string parameters, which CustomerInfoLoader hands to CallJNI, and renders them as
 * one pipe-joined string. Each field starts as "-1", and each setter replaces it but refuses null
 * by raising an exception, so no setter ever stores null. The fields are also public and can be
 * written directly. toString joins part1 through part22 in order with "|", so an untouched field
 * shows as "-1" in its slot.
 */
package unnamed;

public final class PaymentRequestParams {
    /**
     * "-1" marks a part that no caller filled: if only part4 is set to "X", toString starts
     * "-1|-1|-1|X|-1".
     */
    public String part1 = "-1";
    public String part2 = "-1";
    public String part3 = "-1";
    public String part4 = "-1";
    public String part5 = "-1";
    public String part6 = "-1";
    public String part7 = "-1";
    public String part8 = "-1";
    public String part9 = "-1";
    public String part10 = "-1";
    public String part11 = "-1";
    public String part12 = "-1";
    public String part13 = "-1";
    public String part14 = "-1";
    public String part15 = "-1";
    public String part16 = "-1";
    public String part17 = "-1";
    public String part18 = "-1";
    public String part19 = "-1";
    public String part20 = "-1";
    public String part21 = "-1";
    public String part22 = "-1";

    /**
     * As with every setter here, null goes to IntrinsicsChecker.throwParameterIsNull; the
     * following throw null raises a NullPointerException if that call returns, so the field keeps
     * its prior value.
     */
    public final void setPart6(String str) {
        if (str != null) {
            this.part6 = str;
        } else {
            IntrinsicsChecker.throwParameterIsNull("<set-?>");
            throw null;
        }
    }

    /**
     * CustomerInfoLoader fills part11 with the stored OPERATOR_CC preference.
     */
    public final void setPart11(String str) {
        if (str != null) {
            this.part11 = str;
        } else {
            IntrinsicsChecker.throwParameterIsNull("<set-?>");
            throw null;
        }
    }

    public final void setPart14(String str) {
        if (str != null) {
            this.part14 = str;
        } else {
            IntrinsicsChecker.throwParameterIsNull("<set-?>");
            throw null;
        }
    }

    /**
     * part17 carries the card's customer id (FLD_ID) in a pack removal.
     */
    public final void setPart17(String str) {
        if (str != null) {
            this.part17 = str;
        } else {
            IntrinsicsChecker.throwParameterIsNull("<set-?>");
            throw null;
        }
    }

    /**
     * part12 carries the URL-decoded group data of the pack being removed; getPart12 reads it
     * back.
     */
    public final void setPart12(String str) {
        if (str != null) {
            this.part12 = str;
        } else {
            IntrinsicsChecker.throwParameterIsNull("<set-?>");
            throw null;
        }
    }

    /**
     * part13 names the action, and a pack removal sets it to "packCancel".
     */
    public final void setPart13(String str) {
        if (str != null) {
            this.part13 = str;
        } else {
            IntrinsicsChecker.throwParameterIsNull("<set-?>");
            throw null;
        }
    }

    /**
     * part22 holds the OPERATOR_LogIdV2 preference in a pack removal.
     */
    public final void setPart22(String str) {
        if (str != null) {
            this.part22 = str;
        } else {
            IntrinsicsChecker.throwParameterIsNull("<set-?>");
            throw null;
        }
    }

    public final void setPart5(String str) {
        if (str != null) {
            this.part5 = str;
        } else {
            IntrinsicsChecker.throwParameterIsNull("<set-?>");
            throw null;
        }
    }

    public final void setPart10(String str) {
        if (str != null) {
            this.part10 = str;
        } else {
            IntrinsicsChecker.throwParameterIsNull("<set-?>");
            throw null;
        }
    }

    public final void setPart18(String str) {
        if (str != null) {
            this.part18 = str;
        } else {
            IntrinsicsChecker.throwParameterIsNull("<set-?>");
            throw null;
        }
    }

    public final void setPart19(String str) {
        if (str != null) {
            this.part19 = str;
        } else {
            IntrinsicsChecker.throwParameterIsNull("<set-?>");
            throw null;
        }
    }

    /**
     * part1 leads the joined string and carries OPERATOR_ID in a pack removal.
     */
    public final void setPart1(String str) {
        if (str != null) {
            this.part1 = str;
        } else {
            IntrinsicsChecker.throwParameterIsNull("<set-?>");
            throw null;
        }
    }

    public final void setPart2(String str) {
        if (str != null) {
            this.part2 = str;
        } else {
            IntrinsicsChecker.throwParameterIsNull("<set-?>");
            throw null;
        }
    }

    /**
     * part4 carries the card's SMC in a pack removal.
     */
    public final void setPart4(String str) {
        if (str != null) {
            this.part4 = str;
        } else {
            IntrinsicsChecker.throwParameterIsNull("<set-?>");
            throw null;
        }
    }

    public final void setPart9(String str) {
        if (str != null) {
            this.part9 = str;
        } else {
            IntrinsicsChecker.throwParameterIsNull("<set-?>");
            throw null;
        }
    }

    public final void setPart21(String str) {
        if (str != null) {
            this.part21 = str;
        } else {
            IntrinsicsChecker.throwParameterIsNull("<set-?>");
            throw null;
        }
    }

    public final void setPart3(String str) {
        if (str != null) {
            this.part3 = str;
        } else {
            IntrinsicsChecker.throwParameterIsNull("<set-?>");
            throw null;
        }
    }

    public final void setPart7(String str) {
        if (str != null) {
            this.part7 = str;
        } else {
            IntrinsicsChecker.throwParameterIsNull("<set-?>");
            throw null;
        }
    }

    public final void setPart8(String str) {
        if (str != null) {
            this.part8 = str;
        } else {
            IntrinsicsChecker.throwParameterIsNull("<set-?>");
            throw null;
        }
    }

    public final void setPart15(String str) {
        if (str != null) {
            this.part15 = str;
        } else {
            IntrinsicsChecker.throwParameterIsNull("<set-?>");
            throw null;
        }
    }

    public final void setPart16(String str) {
        if (str != null) {
            this.part16 = str;
        } else {
            IntrinsicsChecker.throwParameterIsNull("<set-?>");
            throw null;
        }
    }

    public final void setPart20(String str) {
        if (str != null) {
            this.part20 = str;
        } else {
            IntrinsicsChecker.throwParameterIsNull("<set-?>");
            throw null;
        }
    }

    /**
     * Only parts 5, 9 and 12 have getters; the other parts are read through their public fields.
     */
    public final String getPart5() {
        return part5;
    }

    public final String getPart9() {
        return part9;
    }

    public final String getPart12() {
        return part12;
    }

    @Override
    public String toString() {
        // Values are joined without escaping, so a value that itself contains "|" adds extra slots
        // for anything that splits the result on "|". Otherwise the output has 22 slots.
        return part1 + "|" + part2 + "|" + part3 + "|" + part4 + "|" + part5 + "|" + part6 + "|" + part7 + "|" + part8 + "|" + part9 + "|" + part10 + "|" + part11 + "|" + part12 + "|" + part13 + "|" + part14 + "|" + part15 + "|" + part16 + "|" + part17 + "|" + part18 + "|" + part19 + "|" + part20 + "|" + part21 + "|" + part22;
    }
}
