/*
 * Binds the home page header: a banner that opens a meeting detail screen, six coin tiles taken
 * from the first six entries of coin.json that each open that coin's detail, a more button that
 * opens the full coin list, and an embedded news list. Data is re-read from assets through
 * DataManager on every bind, and every listener is set again each time, so a recycled holder gets
 * fresh bindings.
 */
package com.ixvovex.best.viewbinder

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvovex.best.R
import com.ixvovex.best.activity.CoinActivity
import com.ixvovex.best.activity.CoinDetailActivity
import com.ixvovex.best.activity.MeetDetailActivity
import com.ixvovex.best.adapter.NewAdapter2
import com.ixvovex.best.data.DataManager
import com.ixvovex.best.data.HomeTopItem
import com.ixvovex.model.util.ScreenUtil
import com.ixvovex.model.util.image.GlideImageLoader
import com.ixvovex.model.view.RoundCornerImageView

class HomeTopViewBinder :
    BaseLayoutBinder<HomeTopItem>(R.layout.home_top_view_binder_item) {

    override fun onBindViewHolder(holder: BaseViewHolder<HomeTopItem>, item: HomeTopItem) {
        val ivBanner = holder[R.id.ivBanner]
        ivBanner.setOnClickListener {
            holder.context.startActivity(
                Intent(
                    holder.context,
                    MeetDetailActivity::class.java
                ).apply {
                    // The banner always opens the detail with the fixed id 1.
                    putExtra("id", 1L)
                })
        }
        // banner height is half the screen width
        ScreenUtil.setViewHeight(ivBanner, (ScreenUtil.getScreenWidth(holder.context) / 2.0f).toInt())

        // Indexes 0 to 5 below are read directly, so coin.json must hold at least six entries or
        // binding throws IndexOutOfBoundsException.
        val list = DataManager.getCoinList(holder.context)
        val iv1 = holder[R.id.iv1] as RoundCornerImageView
        val iv2 = holder[R.id.iv2] as RoundCornerImageView
        val iv3 = holder[R.id.iv3] as RoundCornerImageView
        val iv4 = holder[R.id.iv4] as RoundCornerImageView
        val iv5 = holder[R.id.iv5] as RoundCornerImageView
        val iv6 = holder[R.id.iv6] as RoundCornerImageView

        // Icon n and tile n use the same list entry, so reordering the JSON changes both together.
        GlideImageLoader.create(iv1).loadImage(list[0].pic)
        GlideImageLoader.create(iv2).loadImage(list[1].pic)
        GlideImageLoader.create(iv3).loadImage(list[2].pic)
        GlideImageLoader.create(iv4).loadImage(list[3].pic)
        GlideImageLoader.create(iv5).loadImage(list[4].pic)
        GlideImageLoader.create(iv6).loadImage(list[5].pic)

        val ll11 = holder[R.id.ll11]
        val ivMore = holder[R.id.ivMore]
        val ll22 = holder[R.id.ll22]
        val ll33 = holder[R.id.ll33]
        val ll44 = holder[R.id.ll44]
        val ll55 = holder[R.id.ll55]
        val ll66 = holder[R.id.ll66]

        ll11.setOnClickListener {
            // The whole CoinBean goes as an extra, so it must be Serializable or Parcelable for
            // putExtra to accept it.
            holder.context.startActivity(Intent(holder.context, CoinDetailActivity::class.java)
                .apply { putExtra("data", list[0]) })
        }
        ivMore.setOnClickListener {
            holder.context.startActivity(Intent(holder.context, CoinActivity::class.java))
        }
        ll22.setOnClickListener {
            holder.context.startActivity(Intent(holder.context, CoinDetailActivity::class.java)
                .apply { putExtra("data", list[1]) })
        }
        ll33.setOnClickListener {
            holder.context.startActivity(Intent(holder.context, CoinDetailActivity::class.java)
                .apply { putExtra("data", list[2]) })
        }
        ll44.setOnClickListener {
            holder.context.startActivity(Intent(holder.context, CoinDetailActivity::class.java)
                .apply { putExtra("data", list[3]) })
        }
        ll55.setOnClickListener {
            holder.context.startActivity(Intent(holder.context, CoinDetailActivity::class.java)
                .apply { putExtra("data", list[4]) })
        }
        ll66.setOnClickListener {
            holder.context.startActivity(Intent(holder.context, CoinDetailActivity::class.java)
                .apply { putExtra("data", list[5]) })
        }

        val mRecyclerView = holder[cn.bibei.okbb.R.id.mRecyclerView] as RecyclerView
        // A new adapter is created on each bind and replaces any adapter set on a recycled
        // holder's nested list.
        val mAdapter = NewAdapter2(mutableListOf())
        mRecyclerView.adapter = mAdapter
        mRecyclerView.layoutManager = LinearLayoutManager(holder.context)
        // News data is also reloaded from gubinews.json on each bind.
        mAdapter.setNewData(DataManager.getNewList(holder.context))
    }


}
