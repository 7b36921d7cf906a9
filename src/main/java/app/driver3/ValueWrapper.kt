package app.driver3

/** A value the driver picked or typed; [CustomValue] holds one typed by hand. */
interface ValueWrapper
