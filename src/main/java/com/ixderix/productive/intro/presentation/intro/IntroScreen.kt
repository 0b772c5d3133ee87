/*
 * Shows a four-page swipeable introduction in which every page repeats the same logo header and
 * bottom indicator around page-specific content chosen by index. One pager state and one coroutine
 * scope are created for the screen and shared by all buttons. Page 0 can skip to the last page or
 * advance, pages 1 and 2 advance, and page 3 gives GoogleButton a click handler that calls
 * onFinishClicked. Scrolling is animated and suspends, so each navigation tap launches a coroutine
 * instead of moving the pager directly.
 */
package com.ixderix.productive.intro.presentation.intro

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ixderix.productive.R
import com.ixderix.productive.auth.presentation.GoogleButton
import com.ixderix.productive.core.presentation.theme.LocalPadding
import com.ixderix.productive.intro.presentation.intro.ui.IntroScreenItem
import com.ixderix.productive.intro.presentation.intro.ui.PagerBottomIndicator
import kotlinx.coroutines.launch

@Composable
fun IntroScreen(
    onFinishClicked: () -> Unit
) {
    // animateScrollToPage is a suspend function, so click handlers need a scope; this one is tied
    // to the composition and is cancelled when IntroScreen leaves it, stopping any running
    // animation.
    val scope = rememberCoroutineScope()

    // The lambda supplies the page count; 4 must match the branches of the when below, or extra
    // pages would show only the header, spacer and indicator.
    val pagerState = rememberPagerState {
        4
    }

    // The page lambda runs for each page, so the logo and indicator are part of every page and
    // slide with it during a swipe.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize()
    ) { page ->
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(LocalPadding.current.mediumPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the logo as decorative for accessibility services.
            Image(
                painter = painterResource(R.drawable.app_name_vector),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LocalPadding.current.largePadding)
            )

            // There is no else branch, so a page index outside 0..3 renders nothing between the
            // header and the spacer.
            when(page) {
                0 -> {
                    IntroScreenItem(
                        imageRes = R.drawable.intro_1,
                        title = stringResource(R.string.intro_1_title),
                        text = stringResource(R.string.intro_1_text),
                        content = {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceAround,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                FilledTonalButton(
                                    onClick = {
                                        scope.launch {
                                            // Derived from pageCount rather than a literal: with 4
                                            // pages this targets page 3, the sign-in page, and
                                            // keeps doing so if the count changes.
                                            pagerState.animateScrollToPage(pagerState.pageCount - 1)
                                        }
                                    },
                                    content = {
                                        Text(text = stringResource(R.string.skip))
                                    }
                                )

                                FilledTonalButton(
                                    onClick = {
                                        scope.launch {
                                            // From page 0 this targets page 1; currentPage is read
                                            // when the button is tapped, not when the page was
                                            // composed.
                                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                        }
                                    },
                                    content = {
                                        Text(text = stringResource(R.string.next))
                                    }
                                )
                            }
                        }
                    )
                }
                1 -> {
                    IntroScreenItem(
                        imageRes = R.drawable.intro_2,
                        title = stringResource(R.string.intro_2_title),
                        text = stringResource(R.string.intro_2_text),
                        content = {
                            FilledTonalButton(
                                onClick = {
                                    scope.launch {
                                        // From page 1 this targets page 2.
                                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                    }
                                },
                                content = {
                                    Text(text = stringResource(R.string.next))
                                }
                            )
                        }
                    )
                }

                2 -> {
                    IntroScreenItem(
                        imageRes = R.drawable.intro_3,
                        title = stringResource(R.string.intro_3_title),
                        text = stringResource(R.string.intro_3_text),
                        content = {
                            FilledTonalButton(
                                onClick = {
                                    scope.launch {
                                        // From page 2 this targets page 3, the last valid index.
                                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                    }
                                },
                                content = {
                                    Text(text = stringResource(R.string.next))
                                }
                            )
                        }
                    )
                }

                // The final page has no Next button, so no button's currentPage + 1 can exceed
                // pageCount - 1.
                3 -> {
                    IntroScreenItem(
                        imageRes = R.drawable.intro_4,
                        title = stringResource(R.string.intro_4_title),
                        text = stringResource(R.string.intro_4_text),
                        content = {
                            GoogleButton(
                                onClick = { onFinishClicked() }
                            )
                        }
                    )
                }
            }

            // The weighted spacer takes the Column's leftover height, pushing the indicator to the
            // bottom of each page.
            Spacer(modifier = Modifier.weight(1f))

            // Gets the current index and the total; the trailing lambda animates to whatever page
            // index it is called with.
            PagerBottomIndicator(pagerState.currentPage, pagerState.pageCount) {
                scope.launch {
                    pagerState.animateScrollToPage(it)
                }
            }

        }
    }
}
