/*
 * Declares a public service class extending n_2 with no members of its own.
 */
package com.seltetix.driver.car

import androidx.car.app.n_2

public class DriverCarAppService : n_2() {
}
