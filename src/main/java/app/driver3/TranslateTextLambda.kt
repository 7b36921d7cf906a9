/*
 * Picks a target language from a source language code, then hands the text and that target to the
 * repository's updatePreferredLanguage, running as a suspend block.
 */
package app.driver3

import app.driver2.UserRepository
import kotlinx.coroutines.CoroutineScope

class TranslateTextLambda(private val text: String?,
    private val sourceLanguage: String,
    private val translator: UserRepository
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.translateAndPersist(text = text, sourceLanguage = sourceLanguage, translator = translator)
    }
    private suspend fun translateAndPersist(text: String?, sourceLanguage: String, translator: UserRepository) {
        // Null, empty or whitespace-only text returns early with no repository call.
        val safeText = text?.takeIf { it.isNotBlank() } ?: return
        // Both Kurdish variants map to "ckb"; anything that is neither English nor Kurdish falls back to Arabic.
        val target = when {
            // Matching ignores case: "EN" gives "en", "KMR" gives "ckb", and "fr" gives "ar".
            sourceLanguage.equals("en", ignoreCase = true) -> "en"
            sourceLanguage.equals("ckb", ignoreCase = true) ||
                sourceLanguage.equals("kmr", ignoreCase = true) -> "ckb"
            else -> "ar"
        }
        translator.updatePreferredLanguage(safeText, target)
    }
}
