/*
 * Holds one language option as three strings plus a Locale; equals and hashCode use only the
 * strings, so beans naming the same language match whatever their Locale.
 */
package top.quanotra.mkbaselib.helper.bean

import java.util.Locale

data class MKLanguageBean(
    var languageDisplayName: String = "",
    var languageLocaleName: String = "",
    var languageLocaleCountry: String = "",
    @Transient var localeInfo: Locale = Locale.getDefault()
) {

    // localeInfo 不参与比较
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class check, so a subclass instance never equals this bean.
        if (javaClass != other?.javaClass) return false

        other as MKLanguageBean

        return languageDisplayName == other.languageDisplayName
                && languageLocaleName == other.languageLocaleName
                && languageLocaleCountry == other.languageLocaleCountry
    }

    override fun hashCode(): Int {
        var result = languageDisplayName.hashCode()
        result = 31 * result + languageLocaleName.hashCode()
        result = 31 * result + languageLocaleCountry.hashCode()
        return result
    }

    override fun toString(): String {
        return "MKLanguageBean(languageDisplayName='$languageDisplayName', languageLocaleName='$languageLocaleName', languageLocaleCountry='$languageLocaleCountry', localeInfo=$localeInfo)"
    }
}
