/*
 * A list-item view model for the calendar header that turns the bound CalendarModel and the
 * current date into display values. onBind sizes the tag layout, and the getters work out the
 * title, day, month and item width each time they are read. captureBitmap snapshots the bound root
 * view. The two click handlers record statistics and analytics, then hand the action to the
 * SubDiscoverViewModel. setData is the only place the calendar field is written, and it calls
 * notifyChange only when the model differs.
 */
package app.calendar.community

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import app.core.StatisticsController
import app.binding.adapters.BindingAdapters
import d.g.a.i0.f.viewmodel.BaseViewModel
import app.media.Analytics
import app.media.DateUtils
import app.databinding.ProfileHeaderBinding
import app.display.TimeFormatter
import app.util.ScreenUtils
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.tab.community2.model.CalendarModel
import com.teldanex.icy.ui.page.tab.community2.viewmodel.SubDiscoverViewModel
import com.teldanex.icy.util.UIUtils
import java.util.Locale

class CalendarHeaderItem(private var viewModel: SubDiscoverViewModel?) :
    BaseViewModel<ProfileHeaderBinding, CalendarModel>() {

    private var calendar: CalendarModel? = null

    override fun onBind() {
        super.onBind()

        // The cast throws if context is not an Activity; the resulting float is truncated to Int
        // when it is applied to tagLayout.
        val contentHeight = TimeFormatter.getContentHeight(context as Activity)
        val headerHeight = contentHeight - context.resources.getDimension(R.dimen.dpTwentyFive)
        BindingAdapters.setLayoutHeight(binding.tagLayout, headerHeight.toInt())
    }

    val title: String
        get() = "ICY CALENDAR  NO." + DateUtils.getCalendarNumber()

    val dayText: String
        get() {
            val day: Int = DateUtils.getDayOfMonth()
            // Single-digit days get a leading zero, so 7 becomes "07" while 12 stays "12".
            return if (day < 10) "0" + day else day.toString()
        }

    val itemWidth: Int
        get() {
            val screenWidth = ScreenUtils.getScreenWidth().toFloat()
            val width = screenWidth - context.resources.getDimension(R.dimen.dpTwentyFour)
            // The item height follows from the usable width, for example 1000 px gives (1000 *
            // 1.7134328).toInt() = 1713.
            val rate = 1.7134328f
            return (width * rate).toInt()
        }

    fun getCalendar(): CalendarModel? {
        return calendar
    }

    val monthText: String
        get() {
            // The month abbreviation is uppercased with the default locale and joined to the year
            // by one space.
            return "${DateUtils.getYear()} ${DateUtils.getMonthAbbreviation(DateUtils.getMonth()).uppercase(Locale.getDefault())}"
        }

    fun captureBitmap(): Bitmap? {
        val desView: View = binding?.root ?: return null
        if (context != null) {
            // The drawing cache is copied into a new mutable ARGB_8888 bitmap before returning; if
            // no cache is produced, a load-failed toast is shown and null is returned.
            desView.isDrawingCacheEnabled = true
            desView.buildDrawingCache()
            val bitmap = desView.drawingCache ?: kotlin.run {
                UIUtils.showToast(context?.getString(R.string.load_failed))
                return null
            }
            val newBm = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            return newBm
        } else {
            return null
        }
    }

    fun onPicClick() {
        // The third argument is "2" here and "1" in onDetailClick, and an empty string is sent
        // when there is no calendar id.
        StatisticsController.track(287, calendar?.calendarId?.toString() ?: "", "2")
        val event = Analytics.newEvent()
        event.setEventId("click_calendar_pic")
        event.send()
        viewModel?.showCalendarShareDialog()
    }

    fun onDetailClick() {
        val goodsCount = calendar?.goodsCount ?: 0
        val goodsList = calendar?.goodsList
        // The goods sheet needs both a positive goodsCount and a non-empty goodsList; if either is
        // missing, including a null calendar, only the toast appears.
        if (goodsCount > 0 && !goodsList.isNullOrEmpty()) {
            val event = Analytics.newEvent()
            event.setEventId("click_calendar_dp")
            event.send()
            StatisticsController.track(287, calendar?.calendarId?.toString() ?: "", "1")
            viewModel?.showCalendarGoods()
        } else {
            UIUtils.showToast(context.getString(R.string.calendar_no_items))
        }
    }

    override fun setData(model: CalendarModel, position: Int) {
        // An equal model returns early, so repeated binds of the same data do not trigger
        // notifyChange.
        if (model == calendar) {
            return
        }
        calendar = model
        notifyChange()
    }
}
