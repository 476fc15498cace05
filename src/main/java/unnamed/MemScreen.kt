/*
 * Builds a membership screen in Compose from top to bottom: a header with a close icon and a
 * tappable login card, a product list, a row of benefits, an agreement row, a status line, a pay
 * button and two text blocks. Every Android View shown here (RecyclerView, CheckBox, TextViews,
 * LinearLayout) is created and owned by the caller. Each one is hosted through an AndroidView
 * whose factory returns that same instance, so the caller can keep setting adapters, text and
 * listeners on it. The update blocks only apply layout and text styling on top of the caller's
 * setup.
 */
package unnamed

import android.graphics.Typeface
import android.view.Gravity
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.util.TypedValue
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.RecyclerView
import com.ralbenex.shirtdesign.R

/**
 * Shared dark text color for the login card and the benefit labels.
 */
val TextColor = Color(0xFF333333)

@Composable
fun MemScreen(
    onClick: () -> Unit,
    onBack: () -> Unit,
    title: String,
    subtitle: String,
    rvView: RecyclerView,
    checkBox: CheckBox,
    netWorkError: TextView,
    btnOrder: TextView,
    tvThinking: TextView,
    chechDaLayout: LinearLayout,
    tvAgree: TextView,
    tvDeliver: TextView,
) {
    // The order of these calls sets the vertical order on screen. The Column does not scroll, so
    // any content that goes past its height is not shown.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // onClick is wired to the whole login card and onBack to the close icon.
        MemTop(onClick, title, subtitle, onBack)
        ProductList(rvView)
        MembershipBenefits()
        CheckedServicePopUp(checkBox, tvAgree, chechDaLayout)
        ProductDesc(netWorkError)
        PayButton(btnOrder)
        TvMemServiceDesc(tvThinking)
        TvSubInstructions(tvDeliver)
    }
}

// 用户登录
@Composable
fun MemTop(onClick: () -> Unit, title: String, subtitle: String, onBack: () -> Unit) {
    // Takes 212/812 of the height available to it. When the screen Column is 812dp tall, the
    // header is 212dp; on a 700dp column it is about 182.8dp.
    Box(modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight(212f / 812f)) {
        // 背景图片
        AssetImage(
            R.mipmap.bg_mem,
            "会员页背景",
            Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // statusBarsPadding keeps the close icon and title below the status bar. The extra 10dp is
        // added after that inset.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .statusBarsPadding()
                .padding(top = 10.dp)
                .fillMaxWidth()
        ) {
            // The close icon sits at the start edge, 16dp in, and invokes onBack.
            Image(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = "会员页返回",
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 16.dp)
                    .appClickable(onClick = onBack)
            )
            Text(
                text = "会员页",
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // Aligned to the header's bottom edge, so the card's rounded top sits on the background
        // image and its flat bottom meets the content below.
        MemLogin(
            modifier = Modifier.align(Alignment.BottomCenter),
            onClick = onClick,
            title = title,
            subtitle = subtitle
        )
    }
}

@Composable
fun MemLogin(
    modifier: Modifier,
    onClick: () -> Unit,
    title: String,
    subtitle: String,
) {
    // The padding is applied before fillMaxWidth, so the width excludes 16dp on each side.
    // aspectRatio then sets height = width × 74 / 342. For example, a 375dp screen gives a 343dp
    // width and a height of about 74.2dp. The background comes after these modifiers, so the
    // gradient fills exactly that card area.
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .aspectRatio(342f / 74f)
            .background(
                brush = Brush.horizontalGradient(
                    listOf(
                        Color(0xFFFFE4BB),
                        Color(0xFFFFD7A0)
                    )
                ),
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            )
            .appClickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 头像
        Image(
            painter = painterResource(id = R.mipmap.ic_mem_head),
            contentDescription = "会员页头像",
            modifier = Modifier
                .padding(vertical = 16.dp)
                .padding(start = 16.dp)
        )
        // 提示文字
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The title line is bold 16sp and the subtitle below is 12sp. Both use the caller's
            // strings unchanged.
            Text(
                text = title,
                color = TextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Text(text = subtitle, color = TextColor, fontSize = 12.sp)
        }
    }
}

@Composable
fun ProductList(rvView: RecyclerView) {
    // The factory runs when the view is first created and hands back the caller's RecyclerView.
    // Its items come entirely from the caller's setup.
    AndroidView(factory = {
        rvView
    }, modifier = Modifier
        .padding(top = 10.dp)
        .fillMaxWidth())
}

@Composable
fun ProductDesc(netWorkError: TextView) {
    // The update block runs after the factory and forces centered text. Any gravity the caller set
    // on this TextView is overwritten.
    AndroidView(factory = {
        netWorkError
    }, modifier = Modifier
        .padding(top = 10.dp)
        .padding(horizontal = 30.dp)
        .fillMaxWidth(), update = {
        it.gravity = Gravity.CENTER
    })
}

@Composable
fun PayButton(btnOrder: TextView) {
    // The red pill is drawn by this Box, not by the TextView. With a 60dp height, CircleShape
    // rounds both ends into full semicircles.
    Box(
        modifier = Modifier
            .padding(top = 10.dp)
            .padding(horizontal = 37.dp)
            .fillMaxWidth()
            .height(60.dp)
            .background(color = Color(0xFFCB0F1B), shape = CircleShape)
    ) {
        // The TextView fills the pill, and update overrides the caller's size, weight and color
        // with 16sp bold white. Passing null to setTypeface with BOLD makes Android use the
        // default typeface in bold.
        AndroidView(
            factory = {
                btnOrder
            },
            modifier = Modifier.fillMaxSize(),
            update = {
                it.gravity = Gravity.CENTER
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                it.setTypeface(null, Typeface.BOLD)
                it.setTextColor(android.graphics.Color.parseColor("#FFFFFF"))
            }
        )
    }
}

@Composable
fun TvMemServiceDesc(tvThinking: TextView) {
    // The 10dp vertical padding puts space both above and below this text.
    AndroidView(
        factory = {
            tvThinking
        },
        modifier = Modifier
            .padding(vertical = 10.dp)
            .fillMaxWidth(),
        update = {
            it.gravity = Gravity.CENTER
        }
    )
}

@Composable
fun TvSubInstructions(tvDeliver: TextView) {
    // There is no update block, so the caller's own gravity and text styling stay in place.
    AndroidView(
        factory = {
            tvDeliver
        },
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
    )
}

/** One membership benefit: its label and icon. */
data class BenefitItem(val title: String, val iconRes: Int)

// 权益
private val benefits = arrayListOf(
    BenefitItem("衬衫定制", R.mipmap.ic_mem_benefits_1),
    BenefitItem("海量衬衫模版", R.mipmap.ic_mem_benefits_2),
    BenefitItem("精美贴纸素材", R.mipmap.ic_mem_benefits_3),
    BenefitItem("多种字体样式", R.mipmap.ic_mem_benefits_4),
)

/**
 * Renders the title followed by one row built from the file-level benefits list.
 */
@Composable
fun MembershipBenefits() {
    Column(
        modifier = Modifier
            .padding(top = 20.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // 标题文字
        Text(
            text = "全站会员权益",
            modifier = Modifier
                .padding(start = 16.dp),
            color = TextColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )

        Row(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each item gets a plain Modifier, so it is only as wide as its content. SpaceEvenly
            // then spreads the leftover width into equal gaps around all four items.
            benefits.forEach { item ->
                MemBenefitItem(modifier = Modifier, text = item.title, iconRes = item.iconRes)
            }
        }
    }
}

@Composable
fun MemBenefitItem(modifier: Modifier, text: String, iconRes: Int) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Icons are fixed at 50dp, and the label sits 10dp below, centered under the icon.
        Image(
            painter = painterResource(id = iconRes), contentDescription = "", modifier = Modifier
                .size(50.dp)
        )
        Text(
            text = text, color = TextColor, fontSize = 12.sp
        )
    }
}

// 阅读并同意
@Composable
fun CheckedServicePopUp(
    checkBox: CheckBox,
    tvAgree: TextView,
    chechDaLayout: LinearLayout,
) {
    // Insets the agreement row by 16dp at the top and on both sides.
    Box(
        modifier = Modifier
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
    ) {

        // The CheckBox and agreement TextView are added into the caller's LinearLayout, checkbox
        // first, so it appears at the start of the horizontal row. The parent checks stop them
        // from being added again when update reruns. Android throws if a view that already has a
        // parent is added, so both views must either be detached or already belong to this layout.
        AndroidView(
            factory = { chechDaLayout },
            modifier = Modifier.fillMaxWidth(),
            update = { layout ->
                layout.orientation = LinearLayout.HORIZONTAL
                layout.gravity = Gravity.CENTER
                if (checkBox.parent != layout) layout.addView(checkBox)
                if (tvAgree.parent != layout) layout.addView(tvAgree)
            })
    }
}
