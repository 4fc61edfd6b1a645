/*
 * Renders one of four talent share-card layouts, picked by cardStyle, and serves its getters to
 * data binding. newInstance stores the model and cardStyle both as fields and in arguments.
 * onCreateView reads them back, and initRootView then inflates only the binding that matches the
 * style. getCardView follows the same style-to-binding mapping. provideData, the pager adapter's
 * data hook, uses it to draw the visible card into a bitmap. dismiss closes the enclosing share
 * dialog.
 */
package com.teldanex.icy.ui.page.share.talent

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.databinding.ShareTalentIconCardBinding
import app.databinding.ShareTalentIconCardBinding3
import app.databinding.ShareTalentIconCardBinding4
import app.databinding.ShareTalentIconCardBinding6
import app.share.talent.TalentIconPagerAdapter
import com.teldanex.icy.R
import com.teldanex.icy.base.BaseFragment
import com.teldanex.icy.ui.page.share.ShareDialogFragment
import com.teldanex.icy.ui.page.share.talent.model.TalentIconShareInfo
import com.teldanex.icy.util.UIUtils
import org.jetbrains.anko.bundleOf

/**
 * 才艺ICON的虚拟卡片
 */
class ShareDialogTalentIconCardFragment : BaseFragment(), TalentIconPagerAdapter.PageDataProvider {
    /**
     * Takes up to the first five characters, each followed by a newline so they stack vertically.
     * For example, "Singer" becomes "S\ni\nn\ng\ne\n".
     */
    fun getShortTitle(): CharSequence {
        val shortTitle = if (model.goodsDescription.length <= 5) model.goodsDescription
        else model.goodsDescription.substring(0, 5)
        val shortTitleSB = StringBuffer()
        if (shortTitle != null) {
            for (i in shortTitle.indices) {
                shortTitleSB.append(shortTitle[i])
                shortTitleSB.append("\n")
            }
        }
        return shortTitleSB
    }

    /**
     * Uses the characters after the first five and keeps at most ten of them, with a newline after
     * each of the first nine. With a 20-character description, characters 6–15 are shown as
     * "a\n…\nj" and 16–20 are dropped.
     */
    fun getDescriptionLines(): CharSequence {
        val description = if (model.goodsDescription.length <= 5) ""
        else model.goodsDescription.substring(5, model.goodsDescription.length)

        val descSB = StringBuffer()
        var textLineCount = 0
        for (i in description.indices) {
            val c = description[i]
            if (textLineCount++ < 10) descSB.append(c)
            if (textLineCount < 10) descSB.append("\n")
        }
        return descSB
    }

    /**
     * Visible only when the text is longer than 15 characters. A 12-character description yields
     * lines from getDescriptionLines but stays INVISIBLE.
     */
    fun getDescriptionVisibility(): Int {
        return if (model.goodsDescription.length <= 15) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Call only after onCreateView. Any binding other than the one inflated is uninitialised and
     * throws on access.
     */
    fun getCardView(): View? {
        return when (cardStyle) {
            2 -> binding3.cardLayout
            1 -> binding2.rootLayout
            3 -> binding4.container
            else -> binding1.card
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Read back from the arguments, which the system keeps when it makes the fragment again.
        model = arguments!!.getSerializable("model") as TalentIconShareInfo
        // A missing key gives 0, which selects the default layout.
        cardStyle = arguments!!.getInt("cardStyle")
        return initRootView()
    }

    // 37 is the binding variable that holds this fragment
    fun initRootView(): View {
        // The view is inflated without a parent because the fragment manager attaches the returned
        // root. notifyChange makes the bound expressions read the fragment's getters.
        return when (cardStyle) {
            2 -> {
                binding3 = DataBindingUtil.inflate(
                    LayoutInflater.from(context), R.layout.dialog_share_talent_icon_fragment_3, null, false)
                binding3.setVariable(37, this)
                binding3.notifyChange()
                binding3.root
            }

            1 -> {
                binding2 = DataBindingUtil.inflate(
                    LayoutInflater.from(context), R.layout.dialog_share_talent_icon_fragment_2, null, false)
                binding2.setVariable(37, this)
                binding2.notifyChange()
                binding2.root
            }
            3 -> {
                binding4 = DataBindingUtil.inflate(
                    LayoutInflater.from(context), R.layout.dialog_share_talent_icon_fragment_4, null, false)
                binding4.setVariable(37, this)
                binding4.notifyChange()
                binding4.root
            }
            else -> {
                binding1 = DataBindingUtil.inflate(
                    LayoutInflater.from(context), R.layout.dialog_share_talent_icon_fragment_1, null, false)
                binding1.setVariable(37, this)
                binding1.notifyChange()
                binding1.root
            }
        }
    }

    override fun getPageName(): String {
        return ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns null when there is no card, the fragment is detached or the card is not VISIBLE.
     * Otherwise it returns a mutable copy of the drawing cache, since the cache bitmap belongs to
     * the view.
     */
    override fun provideData(): Any? {
        val cardView = getCardView()
        if (cardView == null || activity == null || cardView.visibility != View.VISIBLE) {
            return null
        } else {
            cardView.isDrawingCacheEnabled = true
            cardView.buildDrawingCache()
            val cardBit = cardView.getDrawingCache()
            if (cardBit == null) {
                UIUtils.showToast(activity?.getString(R.string.screenshot_failed))
                return null
            }
            return cardBit.copy(Bitmap.Config.ARGB_8888, true)
        }
    }

    /**
     * Does nothing unless the context is a FragmentActivity whose fragment under the "share" tag
     * is a ShareDialogFragment.
     */
    fun dismiss() {
        val context = context as? FragmentActivity
        if (context != null) {
            val fragment = context!!.getSupportFragmentManager().findFragmentByTag("share")
            if (fragment is ShareDialogFragment) {
                fragment.dismiss()
            }
        }
    }

    /**
     * Gives an empty string when either the image holder or its URL is null.
     */
    fun getCardImageUrl(): String {
        return if (null != model.cardImage && null != model.cardImage.image) model.cardImage.image else ""
    }

    fun getImageUrl(): String {
        return if (null != model.goodsImage && null != model.goodsImage.image) model.goodsImage.image else ""

    }


    fun getQrCodeUrl(): String {
        return model.qrCodeImage.image
    }

    fun getUsername(): String {
        return model.username
    }

    fun getUsernameHandle(): String {
        return "@" + model.username
    }

    /**
     * Only the binding that matches cardStyle gets initialised. The styles map as 0 or any other
     * value to binding1, 1 to binding2, 2 to binding3 and 3 to binding4.
     */
    lateinit var binding1: ShareTalentIconCardBinding
    lateinit var binding2: ShareTalentIconCardBinding3
    lateinit var binding3: ShareTalentIconCardBinding4
    lateinit var binding4: ShareTalentIconCardBinding6
    var cardStyle: Int = 0

    lateinit var model: TalentIconShareInfo

    companion object {
        /**
         * Putting the values in arguments lets onCreateView restore them after the system creates
         * the fragment again. The fields cover any access before that point.
         */
        fun newInstance(shareInfo: TalentIconShareInfo, cardStyle: Int): ShareDialogTalentIconCardFragment {
            val fragment = ShareDialogTalentIconCardFragment()
            fragment.model = shareInfo
            fragment.cardStyle = cardStyle
            fragment.arguments = bundleOf("model" to shareInfo, "cardStyle" to cardStyle)
            return fragment
        }
    }
}
