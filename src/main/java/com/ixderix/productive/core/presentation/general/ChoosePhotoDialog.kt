/*
 * Shows a dialog anchored to the bottom of the screen that offers two ways to get a photo as a
 * Bitmap: a camera preview shot or a pick from the gallery. Both routes hand each Bitmap to the
 * caller's addImage and then call onDismiss. Gallery images are first measured by sampledOptions
 * so they can be decoded at a reduced size. Whether the gallery picker returns one item or several
 * is fixed by maxItems when the launcher is registered.
 */
package com.ixderix.productive.core.presentation.general

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.Gravity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.launch
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogWindowProvider
import com.ixderix.productive.R
import com.ixderix.productive.core.presentation.theme.LocalPadding

@Composable
fun ChoosePhotoDialog(
    onDismiss: () -> Unit,
    maxItems: Int = 1,
    addImage: (Bitmap) -> Unit
) {
    // The context is captured here so the result callbacks can open the picked URIs through its
    // content resolver.
    val context = LocalContext.current
    // A single-item picker is used when only one photo may be chosen
    val photoPickerLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, *> = if (maxItems == 1) {
        rememberLauncherForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) {
            // The URI is null when the user leaves the picker without choosing, and then nothing
            // happens.
            if (it != null) {
                val inputStream = context.contentResolver.openInputStream(it)
                // The arguments open two streams: this one for the real decode, and a separate one
                // inside sampledOptions that only reads the image size.
                val bitmap: Bitmap? = BitmapFactory.decodeStream(inputStream, null, sampledOptions(context, it))
                inputStream?.close()
                // A failed decode gives null, and the dialog then stays open with no image added.
                if (bitmap != null) {
                    addImage(bitmap)
                    onDismiss()
                }
            }
        }
    } else {
        rememberLauncherForActivityResult(
            ActivityResultContracts.PickMultipleVisualMedia(maxItems)
        ) {
            // Cancelling gives an empty list, so the loop adds nothing but the dialog still closes
            // below.
            it.forEach { uri ->
                val inputStream = context.contentResolver.openInputStream(uri)
                val bitmap: Bitmap? = BitmapFactory.decodeStream(inputStream, null, sampledOptions(context, uri))
                inputStream?.close()
                if (bitmap != null) {
                    addImage(bitmap)
                }
            }
            // Unlike the single-item path, this dismisses even when every decode failed.
            onDismiss()
        }
    }
    // The camera contract returns a Bitmap directly rather than a URI, so no sampling step
    // applies; it is null on cancel.
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) {
            if (it != null) {
                addImage(it)
                onDismiss()
            }
        }

    Dialog(onDismissRequest = onDismiss) {
        // The dialog content's parent view is cast to reach the dialog window, so its gravity can
        // pin the sheet to the bottom.
        val dialogWindowProvider = LocalView.current.parent as DialogWindowProvider
        dialogWindowProvider.window.setGravity(Gravity.BOTTOM)

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp)
                .background(
                    color = MaterialTheme.colorScheme.background,
                    shape = RoundedCornerShape(LocalPadding.current.largePadding)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LocalPadding.current.mediumPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(LocalPadding.current.mediumPadding)
            ) {
                Text(
                    text = stringResource(R.string.choose_product_photo),
                    style = MaterialTheme.typography.titleMedium
                )
                FilledTonalButton(
                    onClick = {
                        launcher.launch()
                    },
                    content = {
                        PhotoOption(
                            contentText = R.string.take_photo_option,
                            icon = R.drawable.ic_photo_camera
                        )
                    }
                )
                // Only images can be chosen, and one or many are allowed depending on which
                // launcher was built above.
                FilledTonalButton(
                    onClick = {
                        photoPickerLauncher.launch(
                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        )
                    },
                    content = {
                        PhotoOption(
                            contentText = R.string.gallery_option,
                            icon = R.drawable.ic_photo_gallery
                        )
                    }
                )
            }
        }
    }
}

/** Photos are decoded no larger than this on their longer side; product images are cut to 400. */
private const val MAX_DECODED_SIDE = 1024

/**
 * Options that decode the image at [uri] at a power-of-two fraction of its size, the largest whose
 * longer side stays within [MAX_DECODED_SIDE], so a full-resolution photo never fills the heap.
 */
private fun sampledOptions(context: Context, uri: Uri) = BitmapFactory.Options().apply {
    // The first decode fills only outWidth and outHeight and allocates no pixels.
    inJustDecodeBounds = true
    context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, this) }
    // Reset so that the caller's decode with these options produces a real bitmap.
    inJustDecodeBounds = false
    inSampleSize = 1
    // Integer division; for a 4000×3000 image, 4000 and then 2000 exceed 1024, so the loop stops
    // at 4 and the decode is about 1000×750. If no size could be read, the loop never runs and the
    // factor stays 1.
    while (maxOf(outWidth, outHeight) / inSampleSize > MAX_DECODED_SIDE) inSampleSize *= 2
}
