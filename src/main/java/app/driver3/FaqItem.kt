package app.driver3

/** An FAQ entry of the help screen: the same question, answer and icon as [FAQItem]. */
typealias FaqItem = FAQItem
