package com.ralratro.palmhospital.ui.erban.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IdcardNoValidateUtilTest {

    @Test
    public void onlyARealEighteenDigitNumberPasses() {
        assertTrue(IdcardNoValidateUtil.is18ByteIdCardComplex("11010519491231002X"));
        // A lowercase x passes as the check character, the same as X.
        assertTrue(IdcardNoValidateUtil.is18ByteIdCardComplex("11010519491231002x"));
        // A birth year in the 1800s still passes.
        assertTrue(IdcardNoValidateUtil.is18ByteIdCardComplex("440524188001010014"));
        // length, characters, 15-digit numbers
        assertFalse(IdcardNoValidateUtil.is18ByteIdCardComplex(null));
        assertFalse(IdcardNoValidateUtil.is18ByteIdCardComplex("11010519491231002"));
        assertFalse(IdcardNoValidateUtil.is18ByteIdCardComplex("11010519491231002X1"));
        assertFalse(IdcardNoValidateUtil.is18ByteIdCardComplex("1101051949123100AX"));
        // The older 15-digit form is refused; only 18 digits pass.
        assertFalse(IdcardNoValidateUtil.is18ByteIdCardComplex("110105491231002"));
        // area: no province 99
        assertFalse(IdcardNoValidateUtil.is18ByteIdCardComplex("990105194912310023"));
        // birth date: no 31 February, no 13th month, not in the future
        assertFalse(IdcardNoValidateUtil.is18ByteIdCardComplex("110105194902310026"));
        assertFalse(IdcardNoValidateUtil.is18ByteIdCardComplex("110105194913310021"));
        // The year 2999 lies in the future.
        assertFalse(IdcardNoValidateUtil.is18ByteIdCardComplex("110105299912310020"));
        // check digit
        assertFalse(IdcardNoValidateUtil.is18ByteIdCardComplex("110105194912310021"));
    }
}
