/*
 * Holds one FAQ entry: a question, its answer and its icon.
 */
package app.driver3

data class FAQItem(
    val question: String,
    val answer: String,
    val icon: IconSource
)
