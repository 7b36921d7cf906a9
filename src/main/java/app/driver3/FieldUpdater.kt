/*
 * Formats or stores typed text for one input field, picked by the constructor index. Each branch
 * writes a string into textState and then resets flagState. Branches 0 and 4 run the text through
 * Driver.clean, keep only ASCII digits and pass them to NumberTextFormatter. The other branches
 * store the text as given.
 */
package app.driver3

import androidx.compose.runtime.MutableState
import app.driver.ui.RideScreens

class FieldUpdater(
  val index: Int,
  val textState: MutableState<*>,
  val flagState: MutableState<*>
) : Function1<String, Unit> {

  @Override
  override fun invoke(v: String) {
    when (index) {

      // 0) Digits only, formatted to 2; clears the error flag if it is set
      0 -> {
        val vehicleInput = Driver.clean(v)
        val vehicleDigits =
          buildString {
            // Keeps only '0' to '9'. For example, if Driver.clean returns "4x-7", the loop builds
            // "47".
            for (element in vehicleInput) {
              if (element in '0'..'9') append(element)
            }
          }
        val vehicleFormatted = NumberTextFormatter.formatDigits(2, vehicleDigits)

        // Generics are erased, so this cast is not checked at run time. A state holding another
        // type fails only when its value is later read as a String.
        @Suppress("UNCHECKED_CAST")
        val vehicleText = textState as MutableState<String?>

        @Suppress("UNCHECKED_CAST")
        val vehicleError = flagState as MutableState<Boolean>

        vehicleText.value = vehicleFormatted
        // Writes false only when the flag is true, so a flag that is already clear gets no new
        // value.
        if (vehicleError.value) vehicleError.value = false
      }

      // 1) Store as-is
      1 -> {
        @Suppress("UNCHECKED_CAST")
        val unusedField0 = textState as MutableState<String?>

        unusedField0.value = v
        // Branches 1 to 4 set the flag to null rather than false, so readers of this flag must
        // accept null.
        @Suppress("UNCHECKED_CAST")
        (flagState as MutableState<Boolean?>).value = null
      }

      // 2) Store as-is
      2 -> {
        @Suppress("UNCHECKED_CAST")
        val unusedField1 = (textState as MutableState<String?>)
        unusedField1.value = v
        @Suppress("UNCHECKED_CAST")
        (flagState as MutableState<Boolean?>).value = null
      }

      // 3) Store as-is
      3 -> {
        @Suppress("UNCHECKED_CAST")
        val unusedField2 = (textState as MutableState<String?>)
        unusedField2.value = v
        @Suppress("UNCHECKED_CAST")
        (flagState as MutableState<Boolean?>).value = null
      }

      // 4) Digits only, formatted to 11
      4 -> {
        val phoneInput = Driver.clean(v)
        val phoneDigits =
          buildString {
            for (element in phoneInput) {
              if (element in '0'..'9') append(element)
            }
          }
        val phoneFormatted = NumberTextFormatter.formatDigitsMax(11, phoneDigits)

        @Suppress("UNCHECKED_CAST")
        val phoneText = (textState as MutableState<String?>)
        phoneText.value = phoneFormatted
        @Suppress("UNCHECKED_CAST")
        (flagState as MutableState<Boolean?>).value = null
      }
      else -> {
        @Suppress("UNCHECKED_CAST")
        val unusedField4 = (textState as MutableState<String?>)
        unusedField4.value = v
        // Any index other than 0 to 4 stores the text unchanged and passes the flag to
        // RideScreens.setBooleanValue with false.
        @Suppress("UNCHECKED_CAST")
        RideScreens.setBooleanValue(flagState as MutableState<Boolean>, false)
      }
    }
  }
}
