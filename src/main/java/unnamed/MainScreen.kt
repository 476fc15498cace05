/*
 * Shows the main screen as a column with a tabbed pager above a bottom bar. The selected tab index
 * is saved state that both parts read: tapping a tab moves the pager and updates the highlight,
 * and swiping is turned off. Two of the pages open the editor through a callback read from
 * LocalMainRouteDependencies, so a provider for it must sit above this screen. The other callbacks
 * are passed through unchanged to the list page, and onLayoutChanged also goes to the first and
 * third pages.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import com.ralbenex.shirtdesign.work.WorkPage
import kotlinx.coroutines.launch

/**
 * The default value throws, so any read of current with no provider above it fails at composition
 * time. Because this local is static, giving it a new value recomposes the whole subtree below the
 * provider.
 */
internal val LocalMainRouteDependencies = staticCompositionLocalOf {
    defaultMainRouteDependencies()
}

/**
 * error throws IllegalStateException with this message.
 */
private fun defaultMainRouteDependencies(): MainRouteDependencies {
    error("MainRouteDependencies not provided.")
}

fun EntryProviderScope<NavKey>.registerMainEntries() {
    registerEntries()
}

fun EntryProviderScope<NavKey>.addMainEntry() {
    // Registers the MainRoute key class with a lambda that turns the route into its string, and no
    // extra metadata. MainScreen is shown with all defaults, so the title and subtitle are null
    // and the actions do nothing.
    addEntryProvider(MainRoute::class, { it.toString() }, emptyMap()) {
        MainScreen()
    }
}

@Composable
fun MainScreen(
    title: String? = null,
    subtitle: String? = null,
    onFirstAction: () -> Unit = {},
    onSecondAction: () -> Unit = {},
    onThirdAction: () -> Unit = {},
    onScrollOffset: (Long, Int) -> Unit = { _, _ -> },
    onLayoutChanged: (PageEvent) -> Unit = {},
) {
    // rememberSaveable keeps the tab across configuration changes and saved-state restore. The
    // pager's initialPage reads it, so a restored tab reopens its page.
    val selectedTabState = rememberSaveable { mutableIntStateOf(MainTab.Home.ordinal) }
    // There is one page per MainTab entry, and the page index is matched to a page in
    // MainHorizontalPage.
    val pagerState = rememberPagerState(
        initialPage = selectedTabState.intValue,
        pageCount = { MainTab.entries.size },
    )
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .background(Color(0xFFE5E5E5)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The weight gives the pager all the height the bottom bar does not use.
        MainHorizontalPage(
            state = pagerState,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            title = title,
            subtitle = subtitle,
            onFirstAction = onFirstAction,
            onSecondAction = onSecondAction,
            onThirdAction = onThirdAction,
            onScrollOffset = onScrollOffset,
            onLayoutChanged = onLayoutChanged,
        )

        // remember keyed on these three objects keeps the same lambda across recompositions while
        // they stay the same.
        MainBottomBar(
            modifier = Modifier
                .background(Color.White)
                .padding(top = 8.dp, bottom = 12.dp)
                .navigationBarsPadding()
                .fillMaxWidth(),
            selectedTab = MainTab.entries[selectedTabState.intValue],
            onTabSelected = remember(scope, pagerState, selectedTabState) {
                { index: Int, destination: MainTab ->
                    scope.launch {
                        // scrollToPage is a suspend call, so it runs in the composition's scope
                        // and jumps without animation.
                        pagerState.scrollToPage(index)
                    }
                    // The highlight is set at once, before the scroll finishes. The pager follows
                    // index, while the highlight follows destination.
                    selectedTabState.intValue = destination.ordinal
                }
            },
        )
    }
}

@Composable
private fun MainHorizontalPage(
    state: PagerState,
    modifier: Modifier,
    title: String?,
    subtitle: String?,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
    onThirdAction: () -> Unit,
    onScrollOffset: (Long, Int) -> Unit,
    onLayoutChanged: (PageEvent) -> Unit,
) {
    // Pages change only through the bottom bar, not by swiping.
    HorizontalPager(state = state, modifier = modifier, userScrollEnabled = false) { page ->
        when (page) {
            // Reading current here throws if no MainRouteDependencies provider is above this
            // screen.
            0 -> HomePage(onLayoutChanged = onLayoutChanged, onTemplateClick = LocalMainRouteDependencies.current.onOpenEditor)
            1 -> OutfitDiaryListPage(
                title = title,
                subtitle = subtitle,
                onFirstItemClick = onFirstAction,
                onSecondItemClick = onSecondAction,
                onThirdItemClick = onThirdAction,
                onAddClick = ::onAddOutfitClicked,
                onScrollOffset = onScrollOffset,
            )
            2 -> WorkPage(onLayoutChanged = onLayoutChanged, onOpen = LocalMainRouteDependencies.current.onOpenEditor)
            3 -> LastTabPage()
        }
    }
}

/**
 * Only reports a click event with a fixed label. It navigates nowhere and is passed as a function
 * reference.
 */
private fun onAddOutfitClicked() {
    ClickEvents.report("上传穿搭")
}
