/*
 * Lays out a profile edit form of six labelled text fields, each backed by a nullable string state
 * owned by the caller. Five focus requesters chain the editable fields so that the keyboard's Next
 * action moves focus down the form. The phone field is left out of that chain. The last field's
 * Done action runs a KeyboardActionHandler2, built from the remaining constructor values plus most
 * of the form states. Typing writes straight into the states, so the caller's state objects always
 * hold the current input.
 */
package app.driver3

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.driver2.DriverDocumentUploader
import app.driver2.UserRepository
import app.ui.LabeledTextField
import kotlinx.coroutines.CoroutineScope
import com.seltetix.driver.R

/**
 * The five focus requesters must also be attached to the same composition, because invoke calls
 * requestFocus on them from keyboard actions. The Boolean, Uri and later string states are not
 * drawn by the form; they are only handed on to the Done handler.
 */
class EditFormLambda(
    private val focusRequesterFirst: FocusRequester,
    private val primaryTextColor: Color,
    private val secondaryTextColor: Color,
    private val focusRequesterSecond: FocusRequester,
    private val focusRequesterThird: FocusRequester,
    private val focusRequesterFourth: FocusRequester,
    private val focusRequesterFifth: FocusRequester,
    private val phoneNumber: String,
    private val formState: FocusManager,
    private val validator: SoftwareKeyboardController?,
    private val navigator: CoroutineScope,
    private val dataSource: DriverDocumentUploader,
    private val appContext: Context,
    private val callback: UserRepository,
    private val onDismiss: () -> Unit,
    private val firstValue: MutableState<String?>,
    private val secondValue: MutableState<String?>,
    private val thirdValue: MutableState<String?>,
    private val fourthValue: MutableState<String?>,
    private val fifthValue: MutableState<String?>,
    private val sixthValue: MutableState<String?>,
    private val seventhState: MutableState<Boolean>,
    private val eighthState: MutableState<Boolean>,
    private val ninthState: MutableState<String?>,
    private val tenthState: MutableState<String?>,
    private val eleventhState: MutableState<Uri?>,
    private val twelfthState: MutableState<String?>,
    private val thirteenthState: MutableState<String?>,
) {

    /**
     * Invoking this instance composes the form in place, so it is used as a composable lambda.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // orEmpty turns a null state into "" for display. Once the user types, the state holds
            // a non-null string, and this form never sets it back to null.
            val value = firstValue.value.orEmpty()
            val label = stringResource(R.string.edit_profile_first_name)
            val hint = stringResource(R.string.edit_profile_first_name_hint)
            val modifier = Modifier.focusRequester(focusRequesterFirst)
            val options = KeyboardOptions(imeAction = ImeAction.Next)
            // The handler is remembered without keys, so one instance is kept for this call site
            // across recompositions rather than being rebuilt each time.
            val onNext = remember<KeyboardActionScope.() -> Unit> { { focusRequesterSecond.requestFocus() } }
            val actions = KeyboardActions(onNext = onNext)
            // The setter is kept the same way, which gives LabeledTextField an unchanged
            // onValueChange on every recomposition.
            val onValueChange = remember { { input: String -> firstValue.value = input } }
            LabeledTextField(
                value = value,
                onValueChange = onValueChange,
                label = label,
                modifier = modifier,
                placeholder = hint,
                keyboardOptions = options,
                keyboardActions = actions,
                textColor = primaryTextColor,
                hintColor = secondaryTextColor
            )

            val value1 = secondValue.value.orEmpty()
            val label1 = stringResource(R.string.edit_profile_middle_name)
            val hint1 = stringResource(R.string.edit_profile_middle_name_hint)
            val modifier1 = Modifier.focusRequester(focusRequesterSecond)
            val options1 = KeyboardOptions(imeAction = ImeAction.Next)
            val onNext1 = remember<KeyboardActionScope.() -> Unit> { { focusRequesterThird.requestFocus() } }
            val actions1 = KeyboardActions(onNext = onNext1)
            val onValueChange1 = remember { { input: String -> secondValue.value = input } }
            LabeledTextField(
                value = value1,
                onValueChange = onValueChange1,
                label = label1,
                modifier = modifier1,
                placeholder = hint1,
                keyboardOptions = options1,
                keyboardActions = actions1,
                textColor = primaryTextColor,
                hintColor = secondaryTextColor
            )

            val value2 = thirdValue.value.orEmpty()
            val label2 = stringResource(R.string.edit_profile_city)
            val hint2 = stringResource(R.string.edit_profile_city_hint)
            // On-screen order is first name, middle name, city, phone, last name, email. The city
            // field's Next requests focusRequesterFourth, which is attached to the last-name
            // field, so focus jumps past the phone field.
            val modifier2 = Modifier.focusRequester(focusRequesterThird)
            val options2 = KeyboardOptions(imeAction = ImeAction.Next)
            val onNext2 = remember<KeyboardActionScope.() -> Unit> { { focusRequesterFourth.requestFocus() } }
            val actions2 = KeyboardActions(onNext = onNext2)
            val onValueChange2 = remember { { input: String -> thirdValue.value = input } }
            LabeledTextField(
                value = value2,
                onValueChange = onValueChange2,
                label = label2,
                modifier = modifier2,
                placeholder = hint2,
                keyboardOptions = options2,
                keyboardActions = actions2,
                textColor = primaryTextColor,
                hintColor = secondaryTextColor
            )

            val value3 = fourthValue.value.orEmpty()
            val onValueChange3 = remember { { input: String -> fourthValue.value = input } }
            // The phone field gets enabled = false, isPassword = true and no focus requester or
            // keyboard actions, which leaves it outside the Next chain.
            LabeledTextField(
                value = value3,
                onValueChange = onValueChange3,
                label = stringResource(R.string.edit_profile_phone),
                isPassword = true,
                enabled = false,
                textColor = primaryTextColor,
                hintColor = secondaryTextColor
            )

            val value4 = fifthValue.value.orEmpty()
            val label3 = stringResource(R.string.edit_profile_last_name)
            val hint3 = stringResource(R.string.edit_profile_last_name_hint)
            // The fourth requester belongs to the last-name field, not to the fourth field on
            // screen. Its Next moves on to the email field.
            val modifier3 = Modifier.focusRequester(focusRequesterFourth)
            val options3 = KeyboardOptions(imeAction = ImeAction.Next)
            val onNext3 = remember<KeyboardActionScope.() -> Unit> { { focusRequesterFifth.requestFocus() } }
            val actions3 = KeyboardActions(onNext = onNext3)
            val onValueChange4 = remember { { input: String -> fifthValue.value = input } }
            LabeledTextField(
                value = value4,
                onValueChange = onValueChange4,
                label = label3,
                modifier = modifier3,
                placeholder = hint3,
                keyboardOptions = options3,
                keyboardActions = actions3,
                textColor = primaryTextColor,
                hintColor = secondaryTextColor
            )

            val value5 = sixthValue.value.orEmpty()
            val label4 = stringResource(R.string.edit_profile_email)
            val modifier4 = Modifier.focusRequester(focusRequesterFifth)
            // Done rather than Next marks the email field as the end of the chain.
            val options4 = KeyboardOptions(imeAction = ImeAction.Done)
            // The handler is rebuilt only when one of these eight keyed values changes. The
            // MutableState arguments are not keys, so a rebuild does not follow a change of state
            // value; the handler keeps the state objects and can read their current values when
            // Done fires.
            val onDone = remember(
                phoneNumber, formState, validator, navigator, dataSource, appContext, callback, onDismiss
            ) {
                // The arguments are passed by position, so their order must match
                // KeyboardActionHandler2's parameters. Note that fourthValue, the phone field's
                // state, is not among them.
                KeyboardActionHandler2(
                    phoneNumber,
                    formState,
                    validator,
                    navigator,
                    seventhState,
                    eighthState,
                    ninthState,
                    callback,
                    onDismiss,
                    tenthState,
                    eleventhState,
                    dataSource,
                    appContext,
                    firstValue,
                    secondValue,
                    thirdValue,
                    fifthValue,
                    sixthValue,
                    twelfthState,
                    thirteenthState
                )
            }
            // Only onDone is set here, so Next and the other IME actions do nothing special for
            // the email field.
            val actions4 = KeyboardActions(onDone = onDone)
            val onValueChange5 = remember { { input: String -> sixthValue.value = input } }
            LabeledTextField(
                value = value5,
                onValueChange = onValueChange5,
                label = label4,
                modifier = modifier4,
                readOnly = false,
                keyboardOptions = options4,
                keyboardActions = actions4,
                textColor = primaryTextColor,
                hintColor = secondaryTextColor
            )
        }
    }
}
