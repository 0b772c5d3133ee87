/*
 * Builds the form for adding a product. The screen collects state from an AddProductViewModel and
 * sends every user edit back as an AddProductOnEvent through the view model's onEvent. Data moves
 * one way: the collected state goes to each input, each input reports changes as events, and the
 * changed state comes back and recomposes the screen. On submit, an AddProduct event carries both
 * navigation callbacks to the view model. While state.loadingInput is true, a loading dialog is
 * shown inside the form.
 */
package com.ixderix.productive.add_product.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import com.ixderix.productive.R
import com.ixderix.productive.add_product.presentation.ui.components.AddImageButton
import com.ixderix.productive.add_product.presentation.ui.components.AddProductButton
import com.ixderix.productive.add_product.presentation.ui.components.AddPurchaseSwitch
import com.ixderix.productive.add_product.presentation.ui.components.AdditionalOptionsInput
import com.ixderix.productive.add_product.presentation.ui.components.PriceInput
import com.ixderix.productive.add_product.presentation.ui.components.QuantityInput
import com.ixderix.productive.add_product.presentation.viewmodel.AddProductOnEvent
import com.ixderix.productive.add_product.presentation.viewmodel.AddProductViewModel
import com.ixderix.productive.core.presentation.general.AppTextField
import com.ixderix.productive.core.presentation.general.LoadingDialog
import com.ixderix.productive.core.presentation.navigation.TopAppBar
import com.ixderix.productive.core.presentation.theme.LocalPadding

/**
 * The currency string is only passed on to PriceInput, where it labels the price. The model
 * defaults to a Hilt-provided view model, so callers normally pass just the currency and the two
 * callbacks. onFinished is both the top bar's second argument and one of the callbacks sent with
 * the AddProduct event.
 */
@Composable
fun AddProductScreen(
    currency: String,
    model: AddProductViewModel = hiltViewModel(),
    onFinished: () -> Unit,
    onFinishedNewPurchase: (productId: String) -> Unit
) {
    // collectAsState subscribes to the view model's state while this composable is in composition.
    // Each new value recomposes the screen, and the by delegate lets the code read the current
    // value directly.
    val state by model.state.collectAsState()
    // This bound reference is handed to every child input, so all edits go through one entry
    // point. It is also a remember key below, so the remembered lambdas are rebuilt only if the
    // view model instance changes.
    val onEvent = model::onEvent

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalPadding.current.largePadding)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(LocalPadding.current.largePadding),
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            title = stringResource(id = R.string.adding_new_product),
            onFinished
        )
        Text(
            text = stringResource(id = R.string.add_product_exp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AddImageButton(state = state, onEvent = onEvent)
        }
        Text(
            text = stringResource(R.string.img_proc_exp),
            fontStyle = FontStyle.Italic,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            text = stringResource(id = R.string.product_name_pun),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        // A null product name is shown as an empty field. When state.errorName is true, the field
        // shows the name_error label. Each keystroke becomes a SetProductName event rather than
        // changing local state, so the text shown always comes from the view model.
        AppTextField(
            modifier = Modifier.fillMaxWidth(),
            value = state.productName.orEmpty(),
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Next
            ),
            isError = state.errorName,
            errorLabel = stringResource(id = R.string.name_error),
            onValueChange = remember(onEvent) {
                { onEvent(AddProductOnEvent.SetProductName(it)) }
            }
        )
        Text(
            text = stringResource(R.string.quantity_pun),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = stringResource(id = R.string.add_product_quantity_explanation),
            style = MaterialTheme.typography.bodyLarge
        )
        // QuantityInput, PriceInput, AdditionalOptionsInput and AddPurchaseSwitch all read the
        // same state and report changes through the same onEvent.
        QuantityInput(state, onEvent)
        Text(
            text = stringResource(R.string.product_base_price_pun),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        PriceInput(state, onEvent, currency)
        AdditionalOptionsInput(state, onEvent)
        AddPurchaseSwitch(state, onEvent)
        Text(
            text = stringResource(id = R.string.new_purchase_exp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.weight(1f))
        // The click lambda is remembered with onEvent and both callbacks as keys. A new lambda is
        // made only when one of them changes, and the AddProduct event always carries the current
        // callbacks.
        AddProductButton(
            state = state,
            onClick = remember(onEvent, onFinished, onFinishedNewPurchase) {
                { onEvent(AddProductOnEvent.AddProduct(onFinished, onFinishedNewPurchase)) }
            }
        )
        Spacer(modifier = Modifier.weight(1f))
        // Only the loadingInput case has a branch. When it is false, nothing is drawn here.
        when {
            state.loadingInput -> LoadingDialog(
                text = stringResource(R.string.inserting_product)
            )
        }
    }
}
