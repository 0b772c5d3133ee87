/*
 * Draws the product-image button for the add-product form from AddProductState and reports changes
 * only through onEvent. Tapping the button just sets a local flag that opens ChoosePhotoDialog. A
 * picked bitmap goes back as a SetImage event, and the updated state then redraws the button. Its
 * colour, shape and padding depend on the error flag and on whether an image exists, while three
 * animated children show a spinner, a placeholder icon or the chosen image.
 */
package com.ixderix.productive.add_product.presentation.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ixderix.productive.R
import com.ixderix.productive.add_product.presentation.viewmodel.AddProductOnEvent
import com.ixderix.productive.add_product.presentation.viewmodel.AddProductState
import com.ixderix.productive.core.presentation.general.ChoosePhotoDialog
import com.ixderix.productive.core.presentation.theme.LocalColorPalette
import com.ixderix.productive.core.presentation.theme.LocalPadding

@Composable
internal fun AddImageButton(
    state: AddProductState,
    onEvent: (AddProductOnEvent) -> Unit
) {
    // Only the dialog's open state is kept here. The image itself comes from state, so this
    // composable never stores the picked bitmap.
    var isShown by remember {
        mutableStateOf(false)
    }

    // Fades between the error container colour and the palette's off-white each time errorImage
    // flips, instead of switching at once.
    val animatedColor by animateColorAsState(
        targetValue = if (state.errorImage) {
            MaterialTheme.colorScheme.errorContainer
        } else LocalColorPalette.current.offWhite,
        label = ""
    )
    // With no image the default pill shape and padding apply. Once an image is set, 8dp corners
    // and 4dp padding leave a thin frame around it.
    val shape = if (state.productImage == null) {
        ButtonDefaults.shape
    } else RoundedCornerShape(8.dp)
    val values = if (state.productImage == null) {
        ButtonDefaults.ContentPadding
    } else PaddingValues(4.dp)

    // animateContentSize smooths the jump between the 50dp icon and the 160dp image.
    FilledTonalButton(
        onClick = { isShown = true },
        modifier = Modifier.animateContentSize(),
        shape = shape,
        colors = ButtonDefaults.filledTonalButtonColors(
            containerColor = animatedColor
        ),
        contentPadding = values
    ) {
        // The spinner shows while processingImage is true and fills the button apart from its 30dp
        // padding.
        AnimatedVisibility(
            visible = state.processingImage,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(30.dp)
            )
        }

        // The icon needs both no image and no processing, so it never shows alongside the spinner.
        AnimatedVisibility(
            visible = state.productImage == null && !state.processingImage,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Icon(
                painter = painterResource(R.drawable.add_image_icon),
                contentDescription = null,
                modifier = Modifier.size(50.dp),
            )
        }

        AnimatedVisibility(
            visible = state.productImage != null,
        ) {
            // The null check is repeated because the exit animation keeps drawing this content
            // after productImage has become null, and let then draws nothing.
            state.productImage?.let {
                Image(
                    bitmap = it.asImageBitmap(), contentDescription = null,
                    modifier = Modifier
                        .size(160.dp)
                        .padding(LocalPadding.current.mediumPadding)
                )
            }
        }
    }
    // The dialog sits outside the button and is composed only while isShown is true. Dismissing it
    // clears the flag, and each chosen bitmap is passed on as a SetImage event.
    if (isShown) {
        ChoosePhotoDialog(
            onDismiss = { isShown = false },
            addImage = {
                onEvent(
                    AddProductOnEvent.SetImage(
                        bitmap = it
                    )
                )
            }
        )
    }
}
