package app.driver2

/** The driver's session store the car ride tracker holds; it calls no member of it. */
class DriverSessionStore
