/*
 * Shows a consent dialog in Jetpack Compose with a title, a paragraph containing two tappable
 * colored phrases, and two gradient buttons side by side. PrivacyDialog wraps everything in a
 * Dialog and passes its five callbacks down unchanged. HyperText maps a tap on the paragraph to
 * the agreement or policy callback by looking up tagged ranges at the tapped character, and
 * PrivacyButton draws each choice as a bordered, rounded, clickable box. No state is kept here, so
 * the caller's callbacks decide everything that happens after a tap, including closing the dialog.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.res.stringResource
import com.ralbenex.shirtdesign.R
import kotlin.Unit

@Composable
fun HyperText(
    onUserAgreementClick: () -> Unit = {},  // 用户协议点击回调
    onPrivacyPolicyClick: () -> Unit = {},  // 隐私政策点击回调
    modifier: Modifier,
) {
    // 构建带超链接的文本
    val annotatedText = buildAnnotatedString {
        // The text is appended in a fixed order: opening text, first link, joining text, second
        // link, closing text. Reordering these calls changes which words carry the link tags.
        append(stringResource(R.string.privateContent1))

        // 添加用户协议超链接
        withStyle(
            style =
                SpanStyle(
                    color = Color(0xFFFC2926)
                )
        ) {
            // The tagged range opens here and closes at pop(), so only userAgreement2 becomes
            // tappable. The annotation value is the userAgreement string, but the click handler
            // only checks the tag and never reads this value.
            pushStringAnnotation(
                tag = "link1",
                annotation = stringResource(R.string.userAgreement)
            )
            append(stringResource(R.string.userAgreement2))
            // Without this pop the range would stay open, and every later append would also
            // trigger the first callback.
            pop()
        }

        append(stringResource(R.string.and))
        // 添加隐私政策超链接
        withStyle(
            style =
                SpanStyle(
                    color = Color(0xFFFC2926)
                )
        ) {
            // This uses the same pattern as the first link, and its tag must match the "link2"
            // query in onClick.
            pushStringAnnotation(
                tag = "link2",
                annotation = stringResource(R.string.privacyPolicy)
            )
            append(stringResource(R.string.privacyPolicy2))
            pop()
        }
        append(stringResource(R.string.privateContene2))
    }

    // ClickableText passes onClick the character offset under the tap.
    ClickableText(
        text = annotatedText,
        modifier = modifier,
        onClick = { offset ->
            // 检测点击位置
            annotatedText.getStringAnnotations("link1", offset, offset)
                .firstOrNull()?.let {
                    // Using the offset as both start and end returns only ranges that cover that
                    // character. A tap on untagged text gives an empty list, so no callback runs.
                    // The two ranges do not overlap, so at most one of the two independent checks
                    // fires.
                    onUserAgreementClick()
                }

            annotatedText.getStringAnnotations("link2", offset, offset)
                .firstOrNull()?.let {
                    onPrivacyPolicyClick()
                }
        }
    )
}

/**
 * The modifier order matters. The border is drawn first, then clip keeps the ripple and gradient
 * inside the rounded shape, and the padding last sits inside the clickable area.
 */
@Composable
fun PrivacyButton(
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 30.dp,
    rippleColor: Color = Color(0xFFFC2926),
    borderColor: Color = Color(0xFFFC2926),
    text: String = "",
    textColor: Color = Color.White,
    gradientColors: List<Color> = listOf(Color(0xFFF37730), Color(0xFFFC2926)),
    onClick: () -> Unit = {}
) {
    // endX is in pixels, so the gradient runs only over the first 100 px. With the default clamp
    // tile mode, wider buttons are filled with the last color beyond that point.
    Box(
        modifier =
            modifier
                .border(1.dp,borderColor , RoundedCornerShape(cornerRadius))
                .clip(RoundedCornerShape(cornerRadius))
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = ripple(
                        color = rippleColor
                    ),
                    onClick = { onClick() }
                )
                .background(
                    brush = Brush.horizontalGradient(
                        colors = gradientColors,
                        startX = 0f,
                        endX = 100f
                    ),
                    shape = RoundedCornerShape(cornerRadius)
                )
                .padding(vertical = 12.dp)
                .padding(horizontal = 24.dp),
        contentAlignment = Alignment.Center
    ) {
        // With the default empty text the button shows only its background.
        Text(
            text = text,
            color = textColor
        )
    }
}

// 主组件：隐私政策弹窗
@Composable
fun PrivacyDialog(
    onDismissRequest: () -> Unit = {},
    // 用户协议点击回调
    onUserAgreementClick: () -> Unit = {},
    // 隐私政策点击回调
    onPrivacyPolicyClick: () -> Unit = {},
    // 同意点击回调
    onAgreeClick: () -> Unit = {},
    // 不同意点击回调
    onDisagreeClick: () -> Unit = {}
) {
    // Dialog calls onDismissRequest on back press or an outside tap. The default does nothing, so
    // the dialog stays on screen until the caller stops composing it.
    Dialog(
        onDismissRequest = onDismissRequest
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(0.95f)
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(15.dp)
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // 标题文字
            Text(
                text = stringResource(R.string.prompt),
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp),
                fontSize = 16.sp
            )

            // 超链接文本
            HyperText(
                onUserAgreementClick = onUserAgreementClick,
                onPrivacyPolicyClick = onPrivacyPolicyClick,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp)
            )

            // 按钮区域
            Row(
                modifier = Modifier
                    .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1F) on both buttons splits the row equally, and aspectRatio then derives
                // each height from the width left after padding. For example, a 145dp share minus
                // 20dp of padding leaves 125dp, giving a height of 125/2.9 ≈ 43dp.
                PrivacyButton(
                    modifier = Modifier
                        .padding(horizontal = 10.dp, vertical = 0.dp)
                        .weight(1F)
                        .aspectRatio(2.9f, false),
                    text = stringResource(R.string.disagree),
                    textColor = Color(0xFFFC2926),
                    gradientColors = listOf(Color.White, Color(0xFFEEEEEE)),
                    onClick = onDisagreeClick
                )
                // This button keeps the default red-orange gradient and white text, which sets it
                // apart from the white "disagree" button on its left.
                PrivacyButton(
                    modifier = Modifier
                        .padding(horizontal = 10.dp, vertical = 0.dp)
                        .weight(1F)
                        .aspectRatio(2.9f, false),
                    text = stringResource(R.string.agree_and_continue),
                    onClick = onAgreeClick
                )
            }
        }
    }
}
