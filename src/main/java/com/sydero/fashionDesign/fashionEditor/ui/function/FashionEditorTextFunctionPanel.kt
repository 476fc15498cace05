/*
 * Renders a full-screen text-editing overlay with a title bar pinned to the top and a bottom stack
 * holding the draft text field, one option bar and a row of function tabs. The panel keeps no
 * state of its own and redraws entirely from FashionEditorTextState. Each user input becomes a
 * FashionEditorTextAction passed to the single onAction callback, mostly through small internal
 * helpers. State changes such as a new selectedItem decide which option bar appears. System back
 * and the cancel icon both send Dismiss, while the confirm icon sends Confirm.
 */
package com.sydero.fashionDesign.fashionEditor.ui.function

import android.graphics.Typeface
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sydero.fashionDesign.R
import com.sydero.fashionDesign.fashionEditor.ui.function.textBar.FashionEditorColorPaletteBar
import com.sydero.fashionDesign.fashionEditor.ui.function.textBar.FashionEditorTextColorBar
import com.sydero.fashionDesign.fashionEditor.ui.function.textBar.FashionEditorTextFontBar

import unnamed.Alignment as Alignment2
import unnamed.FontItem
import unnamed.EditorFunction
import unnamed.FashionEditorTextAction
import unnamed.FashionEditorTextState
import unnamed.appClickable
import unnamed.textAlignmentBar
import unnamed.FashionEditorTextSpacingBar

/**
 * Shared by the cursor and the focused border so both highlight in the same color.
 */
private val fieldAccentColor = Color(0xFFD72623)

/**
 * Receives the horizontal-spacing callback of the TextSpacing bar and forwards the value
 * unchanged.
 */
internal fun onTextSpacingChanged(onAction: (FashionEditorTextAction) -> Unit, value: Float) {
    onAction(FashionEditorTextAction.TextSpacingChanged(value))
}

/**
 * Each tab tap goes through here, and the resulting selectedItem in state drives the when block
 * that picks the option bar.
 */
internal fun onPanelItemSelected(onAction: (FashionEditorTextAction) -> Unit, item: EditorFunction) {
    onAction(FashionEditorTextAction.ItemSelected(item))
}

@Composable
private fun TextDraftInputArea(text: String, onTextChanged: (String) -> Unit) {
    // Text and container colors are the same whether focused or not, so focus only changes the
    // border color.
    val colors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = Color(0xFF111111),
        unfocusedTextColor = Color(0xFF111111),
        focusedContainerColor = Color(0xFFF8F8F8),
        unfocusedContainerColor = Color(0xFFF8F8F8),
        cursorColor = fieldAccentColor,
        focusedBorderColor = fieldAccentColor,
        unfocusedBorderColor = Color(0xFFE3E3E3),
    )

    // The field is controlled: it always shows state.text, so typed input appears only after the
    // TextChanged action updates the state. It stays between 3 and 4 lines tall and scrolls past
    // that.
    OutlinedTextField(
        value = text,
        onValueChange = onTextChanged,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)
            .testTag("fashion_editor_text_input"),
        placeholder = { Text(text = stringResource(R.string.fashion_editor_text_input_placeholder)) },
        maxLines = 4,
        minLines = 3,
        colors = colors,
    )
}

@Composable
private fun TextFunctionTitleBar(
    onCancelClicked: () -> Unit,
    onConfirmClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The title is centered in the Box independently of the two icons, so it stays centered
    // whatever the icon sizes.
    Box(modifier = modifier) {
        // The click modifier comes after padding and size, so its touch area is the 20dp icon and
        // not the 16dp start margin.
        Image(
            painter = painterResource(R.drawable.ic_x_gray),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterStart).padding(start = 16.dp).size(20.dp)
                .appClickable(onClick = onCancelClicked),
            colorFilter = ColorFilter.tint(Color(0xFF333333)),
        )
        Text(
            text = stringResource(R.string.fashion_editor_text_panel_title),
            modifier = Modifier.align(Alignment.Center).padding(vertical = 12.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        Image(
            painter = painterResource(R.drawable.ic_confirm),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterEnd).padding(end = 16.dp).size(20.dp)
                .appClickable(onClick = onConfirmClicked),
            colorFilter = ColorFilter.tint(Color.Black),
        )
    }
}

/**
 * Receives the width callback of the TextSpacing bar, so that slider ends up changing the font
 * size.
 */
internal fun onFontSizeChanged(onAction: (FashionEditorTextAction) -> Unit, size: Float) {
    onAction(FashionEditorTextAction.FontSizeChanged(size))
}

/**
 * Uses the same Dismiss action as the cancel icon, so system back and the X icon end the same way.
 */
internal fun onBackPressed(onAction: (FashionEditorTextAction) -> Unit) {
    onAction(FashionEditorTextAction.Dismiss)
}

internal fun onCancelClicked(onAction: (FashionEditorTextAction) -> Unit) {
    onAction(FashionEditorTextAction.Dismiss)
}

/**
 * Confirm is the only action that differs from the two dismiss paths.
 */
internal fun onConfirmClicked(onAction: (FashionEditorTextAction) -> Unit) {
    onAction(FashionEditorTextAction.Confirm)
}

internal fun onTextChanged(onAction: (FashionEditorTextAction) -> Unit, text: String) {
    onAction(FashionEditorTextAction.TextChanged(text))
}

/**
 * Sends the position in the fonts list chosen in the font bar, not the font object itself.
 */
internal fun onFontChanged(onAction: (FashionEditorTextAction) -> Unit, index: Int) {
    onAction(FashionEditorTextAction.FontChanged(index))
}

internal fun onAlignmentChanged(onAction: (FashionEditorTextAction) -> Unit, alignment: Alignment2) {
    onAction(FashionEditorTextAction.AlignmentChanged(alignment))
}

@Composable
private fun BottomFunctionBar(
    selected: EditorFunction?,
    onItemSelected: (EditorFunction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // If the tabs are wider than the screen, the row scrolls horizontally, with 36dp gaps between
    // tabs.
    LazyRow(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 14.dp)
            .testTag("fashion_editor_text_bottom_function_bar"),
        horizontalArrangement = Arrangement.spacedBy(36.dp),
    ) {
        // Item emission is handed to a helper that receives this LazyListScope explicitly.
        buildBottomFunctionItems(selected, onItemSelected, this)
    }
}

@Composable
fun FashionEditorTextFunctionPanel(
    state: FashionEditorTextState,
    fonts: List<FontItem>,
    textColors: List<Color>,
    backgroundColors: List<Color>,
    onAction: (FashionEditorTextAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // While the panel is composed, this intercepts system back so it dismisses the panel instead
    // of reaching the host screen.
    BackHandler {
        onBackPressed(onAction)
    }

    // The Box itself has no background, so only the two bars are painted white and the space
    // between them stays transparent.
    Box(
        modifier = modifier.fillMaxSize().testTag("fashion_editor_text_function_panel"),
    ) {
        // statusBarsPadding comes before background, so the white starts below the status bar
        // rather than behind it.
        TextFunctionTitleBar(
            onCancelClicked = { onCancelClicked(onAction) },
            onConfirmClicked = { onConfirmClicked(onAction) },
            modifier = Modifier.align(Alignment.TopCenter).statusBarsPadding().fillMaxWidth()
                .background(Color.White),
        )
        // Here background comes before navigationBarsPadding, so the white extends behind the
        // navigation bar while the content sits above it.
        Column(
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().background(Color.White)
                .navigationBarsPadding(),
        ) {
            TextDraftInputArea(
                text = state.text,
                onTextChanged = { onTextChanged(onAction, it) },
            )
            val style = state.style
            // At most one option bar shows, directly above the tabs. For example, selectedItem =
            // Font shows the font bar with the current font index and draft text, while null shows
            // only the field and tabs.
            when (state.selectedItem) {
                EditorFunction.Font -> FashionEditorTextFontBar(fonts, style.fontIndex, state.text, onFontSelected = {
                    onFontChanged(onAction, it)
                })

                // The color bars call onAction directly, while the other bars go through helpers,
                // but both routes end in the same callback.
                EditorFunction.TextColor -> FashionEditorTextColorBar(
                    textColors,
                    style.textColor,
                    onColorSelected = {
                        onAction(FashionEditorTextAction.TextColorChanged(it))
                    },
                )

                EditorFunction.BackgroundColor -> FashionEditorColorPaletteBar(
                    colors = backgroundColors,
                    selectedColor = style.backgroundColor,
                    onColorSelected = {
                        onAction(FashionEditorTextAction.BackgroundColorChanged(it))
                    },
                )

                EditorFunction.Alignment -> textAlignmentBar(style.alignment) {
                    onAlignmentChanged(onAction, it)
                }

                // widthSpacing receives fontSize and horizontalSpacing receives textSpacing, so
                // moving the width control sends FontSizeChanged.
                EditorFunction.TextSpacing -> FashionEditorTextSpacingBar(
                    widthSpacing = style.fontSize,
                    horizontalSpacing = style.textSpacing,
                    onWidthChange = { onFontSizeChanged(onAction, it) },
                    onHorizontalChange = { onTextSpacingChanged(onAction, it) },
                )

                // No function selected: no extra bar is shown.
                null -> {}
            }
            // Composed last, so the tabs always sit at the very bottom of the column.
            BottomFunctionBar(
                selected = state.selectedItem,
                onItemSelected = { onPanelItemSelected(onAction, it) },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Emits one tab per EditorFunction entry, in declaration order. The tab equal to selected is
 * highlighted, and a null selected highlights none. Keys come from id, so ids must be unique,
 * because Compose lazy lists reject duplicate keys.
 */
private fun buildBottomFunctionItems(
    selected: EditorFunction?,
    onItemSelected: (EditorFunction) -> Unit,
    scope: LazyListScope,
) {
    val items = EditorFunction.entries

    scope.items(
        items = items,
        key = { it.id },
    ) { item ->
        FashionEditorBottomFunctionBarItem(
            label = stringResource(item.labelRes),
            iconRes = item.iconRes,
            selected = item == selected,
            modifier = Modifier.appClickable { onItemSelected(item) },
        )
    }
}
