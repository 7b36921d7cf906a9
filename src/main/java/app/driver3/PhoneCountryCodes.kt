/*
 * Looks up country display names and phone dial codes from two static tables plus the Java locale
 * data. getCountryName prefers Locale's localized name and falls back to countryNames. getDialCode
 * maps an ISO code to its dial code, and parseDialCode works the other way, finding which known
 * dial code a phone number string begins with. The object keeps no mutable state: its tables are
 * built once, when the object is first used, and no call depends on another having run first.
 */
package app.driver3

import java.util.Locale

object PhoneCountryCodes {

    /** Localized display names using Java's country data. */
    fun getCountryName(iso: String, locale: Locale): String {
        // uppercase() is locale-independent, so "de" and "DE" resolve alike; this shadowing value
        // is what both the Java lookup and the fallback table use. For example, "xk" becomes "XK",
        // and if the Java data returns just "XK", the table answers "Kosovo". A code found in
        // neither place comes back as its upper-cased self.
        val iso = iso.uppercase()

        // Try Java locale system
        val javaName = Locale("", iso).getDisplayCountry(locale)
        // A blank Java name, or one that is just the code, falls through to the fallback table, and
        // then to the upper-cased code itself, so the result is never null.
        if (!javaName.isNullOrBlank() && javaName != iso) return javaName

        // Fallback for special territories
        return countryNames[iso] ?: iso
    }

    /**
     * Matching ignores case, so "gb" gives "+44".
     */
    fun getDialCode(iso: String?): String? {
        // A null code yields null rather than throwing.
        if (iso == null) return null

        val key = iso.uppercase()
        // Linear scan in list order that takes the first entry with this iso; an unknown code
        // yields null.
        return dialCodes.firstOrNull { it.iso == key }?.dialCode
    }

    // Fallback display names for territories the Java locale data may not name
    val countryNames: Map<String, String> = mapOf(
        "AX" to "Aland Islands",
        "BQ" to "Caribbean Netherlands",
        "BV" to "Bouvet Island",
        "GG" to "Guernsey",
        "GS" to "South Georgia and the South Sandwich Islands",
        "HM" to "Heard Island and McDonald Islands",
        "IM" to "Isle of Man",
        "JE" to "Jersey",
        "PN" to "Pitcairn Islands",
        "TF" to "French Southern Territories",
        "UM" to "U.S. Minor Outlying Islands",
        "XK" to "Kosovo"
    )

    /**
     * Extracts the leading dial code (e.g. "+49") from a full phone number
     * such as "+491234567890". Returns null if no dial code can be determined.
     */
    fun parseDialCode(raw: String?): String? {
        // Null or whitespace-only input becomes empty here and so returns null.
        val trimmed = raw?.trim().orEmpty()
        if (trimmed.isEmpty()) return null

        // Already a bare known dial code (e.g. "+49").
        if (dialCodes.any { it.dialCode == trimmed }) return trimmed

        // Match the longest known dial code prefix (e.g. "+358" before "+35…").
        val byLength = dialCodes.sortedByDescending { it.dialCode.length }
        // Longer codes are tried first, so "+12645551234" returns "+1264" rather than "+1".
        // "+15551234567" matches no longer code and falls back to "+1". Two different codes of
        // equal length can never both prefix one string, so the order of ties does not affect the
        // result.
        val longest = byLength.firstOrNull { trimmed.startsWith(it.dialCode) }
        // Only the code is returned. Several countries share one dial code, such as "+44" for GB,
        // GG, IM and JE, so the country cannot be recovered from it.
        if (longest != null) return longest.dialCode

        // Fallback: keep only the digits behind a "+" and match again.
        val digits = trimmed.filter(Char::isDigit)
        // Input with no digits at all, such as "abc", ends here with null.
        if (digits.isEmpty()) return null
        // Rebuilding the number with a leading plus handles punctuation or a missing plus. For
        // example, "(+49) 123" fails the prefix test above because it starts with "(", but its
        // digits give "+49123", which matches "+49".
        val candidate = "+$digits"
        if (dialCodes.any { it.dialCode == candidate }) return candidate
        // Returns null when even the rebuilt string starts with no known code. For example, "0049
        // 123" becomes "+0049123", and no code in the list begins with "+0".
        return byLength.firstOrNull { candidate.startsWith(it.dialCode) }?.dialCode
    }

    /**
     * Flat list of ISO code and dial code pairs, read by getDialCode in list order and re-sorted
     * by length on every parseDialCode call. Dial codes repeat across ISO codes, such as "+1" for
     * CA, US and UM and "+7" for KZ and RU, so looking up by ISO code gives one answer while
     * looking up by number gives only the code.
     */
    val dialCodes: List<CountryDialCode> = listOf(
        CountryDialCode("AF", "+93"), CountryDialCode("AL", "+355"), CountryDialCode("DZ", "+213"),
        CountryDialCode("AS", "+1684"), CountryDialCode("AD", "+376"), CountryDialCode("AO", "+244"),
        CountryDialCode("AI", "+1264"), CountryDialCode("AQ", "+672"), CountryDialCode("AG", "+1268"),
        CountryDialCode("AR", "+54"), CountryDialCode("AM", "+374"), CountryDialCode("AW", "+297"),
        CountryDialCode("AX", "+358"), CountryDialCode("AU", "+61"), CountryDialCode("AT", "+43"),
        CountryDialCode("AZ", "+994"), CountryDialCode("BS", "+1242"), CountryDialCode("BH", "+973"),
        CountryDialCode("BD", "+880"), CountryDialCode("BB", "+1246"), CountryDialCode("BY", "+375"),
        CountryDialCode("BE", "+32"), CountryDialCode("BZ", "+501"), CountryDialCode("BJ", "+229"),
        CountryDialCode("BM", "+1441"), CountryDialCode("BT", "+975"), CountryDialCode("BV", "+47"),
        CountryDialCode("BO", "+591"), CountryDialCode("BQ", "+599"), CountryDialCode("BA", "+387"),
        CountryDialCode("BW", "+267"), CountryDialCode("BR", "+55"), CountryDialCode("IO", "+246"),
        CountryDialCode("VG", "+1284"), CountryDialCode("BN", "+673"), CountryDialCode("BG", "+359"),
        CountryDialCode("BF", "+226"), CountryDialCode("BI", "+257"), CountryDialCode("KH", "+855"),
        CountryDialCode("CM", "+237"), CountryDialCode("CA", "+1"), CountryDialCode("CV", "+238"),
        CountryDialCode("KY", "+1345"), CountryDialCode("CF", "+236"), CountryDialCode("TD", "+235"),
        CountryDialCode("CL", "+56"), CountryDialCode("CN", "+86"), CountryDialCode("CX", "+61"),
        CountryDialCode("CC", "+61"), CountryDialCode("CO", "+57"), CountryDialCode("KM", "+269"),
        CountryDialCode("CG", "+242"), CountryDialCode("CD", "+243"), CountryDialCode("CK", "+682"),
        CountryDialCode("CR", "+506"), CountryDialCode("CI", "+225"), CountryDialCode("HR", "+385"),
        CountryDialCode("CU", "+53"), CountryDialCode("CW", "+599"), CountryDialCode("CY", "+357"),
        CountryDialCode("CZ", "+420"), CountryDialCode("DK", "+45"), CountryDialCode("DJ", "+253"),
        CountryDialCode("DM", "+1767"), CountryDialCode("DO", "+1809"), CountryDialCode("EC", "+593"),
        CountryDialCode("EG", "+20"), CountryDialCode("SV", "+503"), CountryDialCode("GQ", "+240"),
        CountryDialCode("ER", "+291"), CountryDialCode("EE", "+372"), CountryDialCode("SZ", "+268"),
        CountryDialCode("ET", "+251"), CountryDialCode("FK", "+500"), CountryDialCode("FO", "+298"),
        CountryDialCode("FJ", "+679"), CountryDialCode("FI", "+358"), CountryDialCode("FR", "+33"),
        CountryDialCode("GF", "+594"), CountryDialCode("PF", "+689"), CountryDialCode("GA", "+241"),
        CountryDialCode("GM", "+220"), CountryDialCode("GE", "+995"), CountryDialCode("GG", "+44"),
        CountryDialCode("DE", "+49"), CountryDialCode("GH", "+233"), CountryDialCode("GI", "+350"),
        CountryDialCode("GR", "+30"), CountryDialCode("GS", "+500"), CountryDialCode("GL", "+299"),
        CountryDialCode("GD", "+1473"), CountryDialCode("GP", "+590"), CountryDialCode("GU", "+1671"),
        CountryDialCode("GT", "+502"), CountryDialCode("GN", "+224"), CountryDialCode("GW", "+245"),
        CountryDialCode("GY", "+592"), CountryDialCode("HT", "+509"), CountryDialCode("HN", "+504"),
        CountryDialCode("HK", "+852"), CountryDialCode("HM", "+672"), CountryDialCode("HU", "+36"),
        CountryDialCode("IS", "+354"), CountryDialCode("IN", "+91"), CountryDialCode("ID", "+62"),
        CountryDialCode("IR", "+98"), CountryDialCode("IQ", "+964"), CountryDialCode("IE", "+353"),
        CountryDialCode("IL", "+972"), CountryDialCode("IM", "+44"), CountryDialCode("IT", "+39"),
        CountryDialCode("JE", "+44"), CountryDialCode("JM", "+1876"), CountryDialCode("JP", "+81"),
        CountryDialCode("JO", "+962"), CountryDialCode("KZ", "+7"), CountryDialCode("KE", "+254"),
        CountryDialCode("KI", "+686"), CountryDialCode("KP", "+850"), CountryDialCode("KR", "+82"),
        CountryDialCode("KW", "+965"), CountryDialCode("KG", "+996"), CountryDialCode("LA", "+856"),
        CountryDialCode("LV", "+371"), CountryDialCode("LB", "+961"), CountryDialCode("LS", "+266"),
        CountryDialCode("LR", "+231"), CountryDialCode("LY", "+218"), CountryDialCode("LI", "+423"),
        CountryDialCode("LT", "+370"), CountryDialCode("LU", "+352"), CountryDialCode("MO", "+853"),
        CountryDialCode("MG", "+261"), CountryDialCode("MW", "+265"), CountryDialCode("MY", "+60"),
        CountryDialCode("MV", "+960"), CountryDialCode("ML", "+223"), CountryDialCode("MT", "+356"),
        CountryDialCode("MH", "+692"), CountryDialCode("MQ", "+596"), CountryDialCode("MR", "+222"),
        CountryDialCode("MU", "+230"), CountryDialCode("YT", "+262"), CountryDialCode("MX", "+52"),
        CountryDialCode("FM", "+691"), CountryDialCode("MD", "+373"), CountryDialCode("MC", "+377"),
        CountryDialCode("MN", "+976"), CountryDialCode("ME", "+382"), CountryDialCode("MS", "+1664"),
        CountryDialCode("MA", "+212"), CountryDialCode("MZ", "+258"), CountryDialCode("MM", "+95"),
        CountryDialCode("NA", "+264"), CountryDialCode("NR", "+674"), CountryDialCode("NP", "+977"),
        CountryDialCode("NL", "+31"), CountryDialCode("NC", "+687"), CountryDialCode("NZ", "+64"),
        CountryDialCode("NI", "+505"), CountryDialCode("NE", "+227"), CountryDialCode("NG", "+234"),
        CountryDialCode("NU", "+683"), CountryDialCode("MK", "+389"), CountryDialCode("MP", "+1670"),
        CountryDialCode("NO", "+47"), CountryDialCode("OM", "+968"), CountryDialCode("PK", "+92"),
        CountryDialCode("PW", "+680"), CountryDialCode("PS", "+970"), CountryDialCode("PA", "+507"),
        CountryDialCode("PG", "+675"), CountryDialCode("PY", "+595"), CountryDialCode("PE", "+51"),
        CountryDialCode("PH", "+63"), CountryDialCode("PL", "+48"), CountryDialCode("PT", "+351"),
        CountryDialCode("PR", "+1787"), CountryDialCode("QA", "+974"), CountryDialCode("RE", "+262"),
        CountryDialCode("RO", "+40"), CountryDialCode("RU", "+7"), CountryDialCode("RW", "+250"),
        CountryDialCode("BL", "+590"), CountryDialCode("SH", "+290"), CountryDialCode("KN", "+1869"),
        CountryDialCode("LC", "+1758"), CountryDialCode("MF", "+590"), CountryDialCode("PM", "+508"),
        CountryDialCode("PN", "+64"), CountryDialCode("VC", "+1784"), CountryDialCode("WS", "+685"),
        CountryDialCode("SM", "+378"), CountryDialCode("ST", "+239"), CountryDialCode("SA", "+966"),
        CountryDialCode("SN", "+221"), CountryDialCode("RS", "+381"), CountryDialCode("SC", "+248"),
        CountryDialCode("SL", "+232"), CountryDialCode("SG", "+65"), CountryDialCode("SX", "+1721"),
        CountryDialCode("SK", "+421"), CountryDialCode("SI", "+386"), CountryDialCode("SB", "+677"),
        CountryDialCode("SO", "+252"), CountryDialCode("ZA", "+27"), CountryDialCode("SS", "+211"),
        CountryDialCode("ES", "+34"), CountryDialCode("LK", "+94"), CountryDialCode("SD", "+249"),
        CountryDialCode("SR", "+597"), CountryDialCode("SJ", "+47"), CountryDialCode("SE", "+46"),
        CountryDialCode("CH", "+41"), CountryDialCode("SY", "+963"), CountryDialCode("TW", "+886"),
        CountryDialCode("TJ", "+992"), CountryDialCode("TZ", "+255"), CountryDialCode("TH", "+66"),
        CountryDialCode("TL", "+670"), CountryDialCode("TF", "+262"), CountryDialCode("TG", "+228"),
        CountryDialCode("TK", "+690"), CountryDialCode("TO", "+676"), CountryDialCode("TT", "+1868"),
        CountryDialCode("TN", "+216"), CountryDialCode("TR", "+90"), CountryDialCode("TM", "+993"),
        CountryDialCode("TC", "+1649"), CountryDialCode("TV", "+688"), CountryDialCode("UG", "+256"),
        CountryDialCode("UA", "+380"), CountryDialCode("AE", "+971"), CountryDialCode("GB", "+44"),
        CountryDialCode("US", "+1"), CountryDialCode("UM", "+1"), CountryDialCode("UY", "+598"),
        CountryDialCode("UZ", "+998"), CountryDialCode("VU", "+678"), CountryDialCode("VA", "+379"),
        CountryDialCode("VE", "+58"), CountryDialCode("VN", "+84"), CountryDialCode("WF", "+681"),
        CountryDialCode("EH", "+212"), CountryDialCode("XK", "+383"), CountryDialCode("YE", "+967"),
        CountryDialCode("ZM", "+260"), CountryDialCode("ZW", "+263")
    )
}
