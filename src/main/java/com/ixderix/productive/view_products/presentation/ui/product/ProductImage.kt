/*
 * Loads the image at the given URL through Coil and shows it only once loading has succeeded,
 * fading it in with AnimatedVisibility. Until then, and after a failed load, the composable shows
 * no image and takes up no space.
 */
package com.ixderix.productive.view_products.presentation.ui.product

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size

@Composable
fun ProductImage(
    imageUrl: String,
    size: Dp = 64.dp
) {
    val context = LocalContext.current
    // Size.ORIGINAL fetches the image at full resolution. The size modifier below only scales how
    // it is drawn, to 64 dp by default.
    val image = rememberAsyncImagePainter(
        ImageRequest.Builder(context).data(imageUrl).size(Size.ORIGINAL).build()
    )
    AnimatedVisibility(
        visible = image.state is AsyncImagePainter.State.Loading,
    ) {
        // Nothing is shown while the image is loading
    }
    // The painter's state drives both blocks. An error or empty state matches neither, so the slot
    // stays blank.
    AnimatedVisibility(
        visible = image.state is AsyncImagePainter.State.Success,
    ) {
        Image(
            painter = image, contentDescription = null, modifier = Modifier
                .size(size)
        )
    }
}
