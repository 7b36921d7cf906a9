/*
 * Plain JVM tests of PhoneCountryCodes' lookups and CountryDialCode's localized country name.
 */
package app.driver3

import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The phone sign-in's country picker: dial codes by country and from a typed number. */
class PhoneCountryCodesTest {
    @Test
    fun dialCodeIsFoundByIsoInAnyCase() {
        // Lowercase "iq" still matches. An unknown code returns null instead of throwing.
        assertEquals("+964", PhoneCountryCodes.getDialCode("iq"))
        assertNull(PhoneCountryCodes.getDialCode("zz"))
    }

    @Test
    fun parsedNumberTakesTheLongestKnownPrefix() {
        // "+16845550100" begins with both +1 and +1684, and the longer prefix wins.
        assertEquals("+1684", PhoneCountryCodes.parseDialCode("+16845550100"))
        assertEquals("+964", PhoneCountryCodes.parseDialCode(" +964 770 123 4567 "))
        // Spaces, parentheses, dashes and a missing plus are tolerated. A lone "+" has no digits
        // and gives null.
        assertEquals("+964", PhoneCountryCodes.parseDialCode("(964) 770-1234"))
        assertNull(PhoneCountryCodes.parseDialCode("+"))
    }

    @Test
    fun countryNameIsLocalized() {
        assertEquals("Iraq", CountryDialCode("IQ", "+964").getCountryName(Locale.ENGLISH))
    }
}
