/*
 * Builds the product listing screen in Compose: a toolbar, a search row, and a lazy list of header
 * and product rows, with section tabs and a bag bar drawn over the list. ProductListingScreen
 * reads LiveData from the view model and the saved state handle and passes plain values and
 * callbacks down to the private composables. One LazyListState is shared between the list and the
 * tabs: its first visible index picks the highlighted tab, and a tapped tab scrolls that same
 * state. An animated image overlay takes its position, scale and alpha from view model values, and
 * it is drawn whenever the "ANIMATION" entry is not HIDE.
 */
package com.ralnotra.orderv2.productListing.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.SavedStateHandle
import com.ralnotra.components.composables.DisclaimerFooter
import com.ralnotra.components.composables.McText
import com.ralnotra.components.style.horizontalPadding
import com.ralnotra.components.style.listBackgroundColor
import com.ralnotra.components.style.screenBackgroundColor
import com.ralnotra.components.style.titleStartPadding
import com.ralnotra.components.style.titleTextSize
import com.ralnotra.components.style.verticalPadding
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.animations.BaggingState
import com.ralnotra.orderv2.bagBar.compose.BagBarComposable
import com.ralnotra.orderv2.productListing.ProductListingAccessibilityIds
import com.ralnotra.orderv2.productListing.ProductListingViewModel
import com.ralnotra.orderv2.productListing.models.ProductHeaderItem
import com.ralnotra.orderv2.productListing.models.ProductListing
import com.ralnotra.orderv2.productListing.models.ProductListingItem
import com.ralnotra.orderv2.util.AnimationStates
import com.ralnotra.orderv2.util.getPainterForImageByName
import kotlinx.coroutines.launch

/**
 * Only the search icon takes clicks; the "search" label beside it is plain text, and a divider
 * separates the row from what follows.
 */
@Composable
private fun SearchBar(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding(), vertical = verticalPadding())
            .testTag(ProductListingAccessibilityIds.PRODUCT_LISTING_SEARCH_BAR.id),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.search_icon),
            contentDescription = stringResource(id = R.string.search_plp_description),
            modifier = Modifier.clickable(onClick = onClick)
        )
        McText(
            text = stringResource(id = R.string.search),
            modifier = Modifier
                .padding(start = horizontalPadding())
        )
    }
    Divider()
}

/**
 * Toolbar is a Box, so the back chevron and the title are laid out independently: the chevron sits
 * at the start and the title is centred across the full width.
 */
@Composable
private fun Toolbar(title: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding(), vertical = verticalPadding())
    ) {
        Image(
            painter = painterResource(id = R.drawable.back_chevron),
            contentDescription = stringResource(id = R.string.back_button_desc),
            modifier = Modifier
                .clickable(onClick = onClick)
                .align(Alignment.CenterStart)
                .testTag(ProductListingAccessibilityIds.PRODUCT_LISTING_BACK_ARROW.id)
        )
        McText(
            text = title,
            modifier = Modifier
                .padding(start = titleStartPadding())
                .align(Alignment.Center)
                .testTag(ProductListingAccessibilityIds.PRODUCT_LISTING_TOOLBAR_TITLE.id),
            fontSize = titleTextSize(),
            fontWeight = FontWeight.Bold
        )
    }
    Divider()
}

/**
 * The selected tab is null when no title is passed, which leaves the choice of highlighting to
 * productListingSectionedTabs.
 */
@Composable
private fun SectionedTabs(
    tabs: List<String>,
    selectedTab: String? = null,
    onTabSelected: (String) -> Unit
) {
    productListingSectionedTabs(tabs, selectedTab, onTabSelected)
}

/**
 * The opt-in is needed for testTagsAsResourceId in the semantics blocks below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ProductListingScreen(
    viewModel: ProductListingViewModel,
    onProductSelected: (productId: Long) -> Unit,
    onBackNavigation: () -> Unit,
    savedStateHandle: SavedStateHandle?,
    onBagBarClicked: () -> Unit,
    onViewAllClicked: () -> Unit,
) {

    // This scope belongs to the composition; it runs both the bag bar animation and the tab-driven
    // scrolling.
    val coroutineScope = rememberCoroutineScope()

    // The list and the tabs share this state, so scrolling the list changes the selected tab and
    // tapping a tab scrolls the list.
    val listState = rememberLazyListState()
    // The UNBAGGED values serve as initial values, so the overlay has a scale, alpha and position
    // before the view model emits anything.
    val scale = viewModel.scaleLiveData.observeAsState(BaggingState.UNBAGGED.scale)
    val alpha = viewModel.alphaLiveData.observeAsState(BaggingState.UNBAGGED.alpha)
    val horizontalBias = viewModel.horizontalBiasLiveData.observeAsState(BaggingState.UNBAGGED.horizontalBias)
    val verticalBias = viewModel.verticalBiasLiveData.observeAsState(BaggingState.UNBAGGED.verticalBias)
    // This is null when there is no savedStateHandle; a null value never equals HIDE.name, so the
    // checks below then treat the animation as active.
    val animationsLiveData = savedStateHandle?.getLiveData<String>("ANIMATION")?.observeAsState(AnimationStates.HIDE.name)
    // The key is the State holder, which observeAsState keeps across recompositions, so this block
    // runs when the screen enters composition and checks the value only at that moment.
    LaunchedEffect(animationsLiveData) {
        if (animationsLiveData?.value != AnimationStates.HIDE.name) {
            coroutineScope.launch {
                // runBagBarAnimation is handed the same composition scope it is launched in.
                viewModel.runBagBarAnimation(coroutineScope)
            }
        }
    }
    // Each bias runs from -1 to 1 across the Box, so (0, 0) centres the overlay image and (1, -1)
    // puts it at the top end.
    val transformAlignment = BiasAlignment(horizontalBias.value, verticalBias.value)
    val categoryName = viewModel.categoryName.observeAsState()
    val listings = viewModel.listings.observeAsState()
    val headerTitles = viewModel.headerTitles.observeAsState()
    // Reading firstVisibleIndex.value follows listState.firstVisibleItemIndex, so the selected tab
    // updates as the list scrolls.
    val firstVisibleIndex = derivedStateOf { listState.firstVisibleItemIndex }

    Column(
        modifier = Modifier
            .background(screenBackgroundColor())
            .semantics { testTagsAsResourceId = true }
    ) {
        // The title stays empty until the category name has emitted.
        val title = categoryName.value ?: ""
        Toolbar(title, onBackNavigation)
        SearchBar {}

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .semantics { testTagsAsResourceId = true },
        ) {
            // Tabs are only shown when there is more than one section
            val showTabs = (headerTitles.value?.size ?: 0) > 1

            // The 56.dp top padding leaves room for the tabs, which are drawn later in the same
            // Box and so overlap the top of the list.
            ProductListingPage(
                listings = listings.value,
                onProductSelected = onProductSelected,
                topPadding = if (showTabs) {
                    56.dp
                } else {
                    0.dp
                },
                listState = listState,
                onDisclaimerClick = onViewAllClicked
            )

            if (showTabs) {
                // The highlighted tab comes from whatever header title the view model finds for
                // the first visible list index.
                SectionedTabs(
                    headerTitles.value.orEmpty(),
                    viewModel.findHeaderTitle(firstVisibleIndex.value)
                ) {

                    // A result of -1 means the title is not in the listings, and then no scroll
                    // happens; otherwise the index is a list index, as the footer comment
                    // explains.
                    val headerTitleIndex = viewModel.indexOfHeaderTitle(it)
                    if (headerTitleIndex > -1) {
                        coroutineScope.launch {
                            // scrollToItem is a suspend call, so it runs in the scope; it jumps to
                            // the item without animating.
                            listState.scrollToItem(headerTitleIndex)
                        }
                    }
                }
            }

            // The overlay is drawn after the list and the tabs, so it shows on top of them and
            // moves with the view model's bias, scale and alpha.
            if (animationsLiveData?.value != AnimationStates.HIDE.name) {
                Image(
                    painter = getPainterForImageByName(animationsLiveData?.value),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(top = 20.dp, end = 20.dp)
                        .align(transformAlignment)
                        .scale(scale = scale.value)
                        .alpha(alpha = alpha.value)
                )
            }

            // The bag bar appears only when the basket count is positive, and it is pinned to the
            // bottom end, over the list.
            if (viewModel.basketCount > 0) {
                BagBarComposable(
                    modifier = Modifier.align(Alignment.BottomEnd),
                    onClicked = onBagBarClicked
                )
            }
        }
    }
}

/**
 * A null listings value is shown as an empty list followed by the footer alone.
 */
@Composable
private fun ProductListingPage(
    listings: List<ProductListing>? = emptyList(),
    topPadding: Dp = 0.dp,
    listState: LazyListState,
    onProductSelected: (productId: Long) -> Unit,
    onDisclaimerClick: () -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = topPadding)
            .background(color = listBackgroundColor()),
        state = listState
    ) {
        // Lazy list keys must be unique, so each listing's toString must differ from every other;
        // the key keeps each row's state tied to its listing when the list changes.
        items(listings.orEmpty(), key = { it.toString() }) { listing ->
            if (listing is ProductHeaderItem) {
                ProductListingHeader(listing.title)
            }
            // A listing that is neither a header nor an item draws only its divider.
            if (listing is ProductListingItem) {
                // The breakdown's callback returns the tapped item, and only its productId is
                // passed on.
                ProductListingBreakdown(listing) {
                    onProductSelected(it.productId)
                }
            }
            // Every listing, header or product, is followed by a divider.
            Divider()
        }
        // The footer comes after every listing, so listing positions equal list indices. This
        // keeps firstVisibleItemIndex and indexOfHeaderTitle in step.
        item {
            // The disclaimer's full-menu action is wired to the screen's onViewAllClicked
            // callback.
            DisclaimerFooter(
                testTag = ProductListingAccessibilityIds.PRODUCT_LISTING_NUTRITION_DISCLAIMER.id,
                onFullMenuClick = onDisclaimerClick
            )
        }
    }
}
