/*
 * Fragment that shows an upcoming movie's schedule list in a RecyclerView, driven by a presenter.
 * onAttach casts the host to MovieUpcomingActivity and builds the presenter with a view model
 * taken from baseActivity's provider. onViewCreated installs a ScheduleAdapter whose listener is
 * that activity, and onResume calls the presenter's start each time. showUpcomingDetails pushes
 * results into that adapter. The binding exists only between onCreateView and onDestroyView, and
 * the presenter's view link is cleared in onDestroy.
 */
package com.cytatro.cytatro.views.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import viewmodels.MovieUpcomingDetailViewModel
import com.cytatro.cytatro.contracts.MovieUpcomingDetailContract
import com.cytatro.cytatro.views.activities.MovieUpcomingActivity
import adapters.ScheduleAdapter
import base.BaseFragment
import presenters.MovieUpcomingDetailPresenter
import databinding.FragmentMovieUpcomingDetailBinding

class MovieUpcomingDetailFragment : BaseFragment(), MovieUpcomingDetailContract.View {
    private var binding: FragmentMovieUpcomingDetailBinding? = null
    lateinit var mPresenter: MovieUpcomingDetailPresenter
    private lateinit var scheduleListener: MovieUpcomingActivity

    interface MovieUpcomingScheduleListener {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException under any other host activity; this activity later becomes the
        // adapter's listener.
        scheduleListener = activity as MovieUpcomingActivity
        mPresenter = MovieUpcomingDetailPresenter(this).apply {
            // Keyed to baseActivity's ViewModelStore, so the view model survives this fragment
            // being recreated.
            viewModel = ViewModelProvider(baseActivity)[MovieUpcomingDetailViewModel::class]
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMovieUpcomingDetailBinding.inflate(inflater ,container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view hierarchy is gone while the fragment may live on; later binding?. calls then do
        // nothing.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard covers a fragment destroyed before onAttach ran; clearing view drops the
        // presenter's reference to this fragment.
        if (::mPresenter.isInitialized) mPresenter.view = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so start can be called many times.
        mPresenter.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.recyclerView?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.setHasFixedSize(true)
            val scheduleAdapter = ScheduleAdapter(upcomingShow = true)
            scheduleAdapter.listener = scheduleListener
            recyclerView.adapter = scheduleAdapter
        }
    }

    /**
     * Only the first call with an empty adapter stores items; once the adapter holds items, only
     * endReached changes before refresh. Example: a first call with 3 items shows those 3, and a
     * second call with 5 items still shows the original 3.
     */
    override fun showUpcomingDetails(items: List<MovieUpcomingSchedulesItem>, endReached: Boolean) {
        (binding?.recyclerView?.adapter as? ScheduleAdapter)?.let { scheduleAdapter ->
            if (scheduleAdapter.items.isEmpty()) {
                scheduleAdapter.items = items
                scheduleAdapter.endReached = endReached
                scheduleAdapter.refresh()
            } else {
                scheduleAdapter.endReached = endReached
                scheduleAdapter.refresh()
            }
        }
    }


}
