/*
 * Hosts navigation: one back stack drives NavDisplay, and screens reach it and the shared state
 * through composition locals instead of parameters. Each screen group gets a dependencies object
 * whose callbacks push routes, pop, or write the three saveable strings and the preview kept here.
 * Tab events from NavViewModel are collected into the same stack, so the screens and the view
 * model both change one list. navHostContent draws the top entry and, while selectedTextThree is
 * set, a NoEntryCard.
 */
package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.runtime.rememberNavBackStack
import androidx.navigation3.ui.NavDisplay
import com.sydero.outfitdiary.R

@Composable
fun MainActivityNavHost(onBack: () -> Unit) {
    val context = LocalContext.current
    val stack = rememberNavBackStack(HomeRoute)
    // Throws IllegalStateException with this message when no owner is provided.
    val activity = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
    val factory = if (activity is HasDefaultViewModelProviderFactory) activity.defaultViewModelCreationExtras else CreationExtras.Empty
    val navViewModel: NavViewModel = viewModel(viewModelStoreOwner = activity, extras = factory)

    val selectedText = rememberSaveable { mutableStateOf<String?>(null) }
    val selectedTextTwo = rememberSaveable { mutableStateOf<String?>(null) }
    val selectedTextThree = rememberSaveable { mutableStateOf<String?>(null) }
    // Held with remember, not rememberSaveable, so unlike the three strings it is not restored
    // after the activity is recreated.
    var previewState by remember { mutableStateOf<EntryPreview?>(null) }
    // Incremented before each preview is built, so successive submits get ids 1, 2, 3.
    var entryCounter by remember { mutableLongStateOf(0L) }

    // Pops one screen, or leaves the host when only the root screen is left
    val navigateBack: () -> Unit = { if (stack.size > 1) stack.removeAt(stack.lastIndex) else onBack() }
    // Never calls onBack; a stack of one entry is left unchanged.
    val popToRoot: () -> Unit = { while (stack.size > 1) stack.removeAt(stack.lastIndex) }

    // Collection restarts only if the view model or stack instance changes.
    LaunchedEffect(navViewModel, stack) {
        navViewModel.events.collect(NavTabCollector(stack))
    }

    // Arguments are positional: the two current strings, their clear callbacks, then pushes for
    // adding, calendar detail and editing. Reading .value here recomposes the host when either
    // changes.
    val insightsDependencies = MainRouteDependencies(
        selectedText.value,
        selectedTextTwo.value,
        { selectedText.value = null },
        { selectedTextTwo.value = null },
        { stack.add(AddEntryRoute) },
        { id, index -> stack.add(CalendarDetailRoute(id, index)) },
        { entry -> stack.add(EditorRoutes.routeFor(entry)) },
    )

    // Editor reads the last puzzle result from previewState: id as the puzzle id, and title, which
    // holds the submitted path, as the background path.
    val editorDependencies = EditorDependencies(
        onBack = navigateBack,
        onAddToPuzzle = { stack.add(PuzzleEditorRoute(it)) },
        editPuzzleId = previewState?.id,
        initialBgPath = previewState?.title,
        initialBgBitmap = previewState?.bitmap,
        clearEdit = { previewState = null },
        onShare = { item, uri, shouldShare -> if (shouldShare) ShareHelper.share(context, EditorRoutes.shareTarget(item), uri) }
    )

    // The preview is stored before popping, so the screen underneath sees it; the first submit
    // with path p yields id 1, path p.
    val exportDependencies = PuzzleEditorViewModel(
        onBack = navigateBack,
        onSubmit = { path, result ->
            entryCounter += 1L
            previewState = EntryPreview(entryCounter, path, result.bitmap)
            navigateBack()
        },
    )

    // Finishing an entry clears both pending dates, hands its value to selectedText and returns to
    // the root; retaining a draft only sets selectedTextThree, which opens the card below.
    val entryDependencies = EntryDependencies(
        onBack = navigateBack,
        onClearAddEntry = {
            selectedTextThree.value = null
            selectedTextTwo.value = null
            selectedText.value = it
            popToRoot()
        },
        onDraftRetained = { selectedTextThree.value = it },
        onDateSelected = { },
    )

    val calendarDependencies = CalendarDependencies(onBack = navigateBack)

    val settingsDependencies = SettingsDependencies(onBack = navigateBack)
    val historyDependencies = HistoryDependencies(onBack = navigateBack)

    // The first NavDependencies callback turns [HomeRoute] into [MainRoute] and leaves a stack
    // that is already just [MainRoute] untouched.
    CompositionLocalProvider(
        NavEntries.localDependencies() provides NavDependencies(
            {
                // Make the main screen the only entry on the stack
                if (stack.size != 1 || stack.last() != MainRoute) {
                    stack.clear()
                    stack.add(MainRoute)
                }
            },
            onBack,
        ),
        LocalMainRouteDependencies provides insightsDependencies,
        EditorRoutes.localDependencies() provides editorDependencies,
        ExportEntries.localDependencies() provides exportDependencies,
        EntryLocals.localDependencies() provides entryDependencies,
        CalendarEntries.localDependencies() provides calendarDependencies,
        SettingsEntries.localDependencies() provides settingsDependencies,
        HistoryEntries.localDependencies() provides historyDependencies,
    ) {
        navHostContent(
            stack = stack,
            onBack = navigateBack,
            selectedText = selectedText,
            selectedTextTwo = selectedTextTwo,
            selectedTextThree = selectedTextThree,
            onPopToRoot = popToRoot,
        )
    }
}

@Composable
private fun navHostContent(
    stack: NavBackStack<NavKey>,
    onBack: () -> Unit,
    selectedText: MutableState<String?>,
    selectedTextTwo: MutableState<String?>,
    selectedTextThree: MutableState<String?>,
    onPopToRoot: () -> Unit,
) {
    // Keys not registered here fall through to DefaultRouteHandler, which throws.
    val entries = entryProvider(DefaultRouteHandler) {
        NavEntries.register(this)
        registerMainEntries()
        SettingsEntries.register(this)
        EntryLocals.register(this)
        CalendarEntries.register(this)
    }

    // Pushes slide the new screen in from the right while the old leaves left; pops and predictive
    // back run the mirror image.
    NavDisplay(
        backStack = stack,
        onBack = onBack,
        transitionSpec = {
            // No animation when the start screen hands over to the main screen
            if (initialState.key == HomeRoute.toString() && targetState.key == MainRoute.toString()) {
                EnterTransition.None togetherWith ExitTransition.None
            } else {
                slideInHorizontally { it } togetherWith slideOutHorizontally { -it }
            }
        },
        popTransitionSpec = { slideInHorizontally { -it } togetherWith slideOutHorizontally { it } },
        predictivePopTransitionSpec = { _ -> slideInHorizontally { -it } togetherWith slideOutHorizontally { it } },
        entryProvider = entries,
    )

    // Copied to a local so onAddClick still has the date after nulling selectedTextThree.
    val pendingDate = selectedTextThree.value
    if (pendingDate != null) {
        val noEntryTitle = stringResource(R.string.no_entry_today)
        val noEntryText = stringResource(R.string.add_missed_outfit_entry)
        // Both dismiss callbacks only clear the prompt; adding moves the date into
        // selectedTextTwo, clears selectedText and pops to the root.
        NoEntryCard(
            onDismiss = { selectedTextThree.value = null },
            title = noEntryTitle,
            text = noEntryText,
            onDismissPendingPrompt = { selectedTextThree.value = null },
            onAddClick = {
                selectedTextThree.value = null
                selectedText.value = null
                selectedTextTwo.value = pendingDate
                onPopToRoot()
            },
        )
    }
}
