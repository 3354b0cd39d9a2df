/*
 * Lets the user type a search keyword or pick one from a saved history, then opens the result
 * screen for it. The activity reads and changes the history only through its view model. After
 * every add or clear it calls notifyDataSetChanged on the adapter, because the adapter reads the
 * view model's list directly instead of observing it. History is reloaded from storage in onStart.
 * A keyword passed in the launch intent or a new intent is prefilled into the input with the
 * cursor at its end.
 */
package com.zenvetia.applogic.distribution

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import com.google.android.flexbox.FlexboxLayoutManager
import com.zenvetia.applogic.base.createViewModelFactory
import com.zenvetia.applogic.databinding.ActivityDistributionSearchInputBinding
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.SpacesItemDecoration
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.getLayoutInflate

/**
 * 内容分销-关键字搜索
 */
class DistributionSearchInputActivity : BaseActivity() {
    /**
     * Built through createViewModelFactory and handed to the adapter, so both work on the same
     * keyword list.
     */
    private val viewModel: DistributionSearchInputViewModel by viewModels {
        createViewModelFactory()
    }
    private lateinit var binding: ActivityDistributionSearchInputBinding
    private lateinit var adapter: DistributionSearchInputAdapter

    companion object {
        /**
         * Extra key under which createIntent stores the prefill keyword; a null or empty keyword
         * is not put, and the screen then opens with an empty input.
         */
        const val KEYWORD = "bundleDataExt"
        fun createIntent(context: Context, keyword: String? = null): Intent {
            return Intent().apply {
                setClass(context, DistributionSearchInputActivity::class.java)
                if (!keyword.isNullOrEmpty()) {
                    putExtra(KEYWORD, keyword)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding =
            ActivityDistributionSearchInputBinding.inflate(getLayoutInflate())
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(null)

        setupListeners()
        setupRecyclerView()
        loadKeywordFromIntent(intent)

        // Posted with a 300 ms delay on the main looper, so requestFocus and showSoftInput run
        // after onCreate has returned.
        Handler(Looper.getMainLooper()).postDelayed({ showKeyboard(this) }, 300)

        StatisticsHelper.record("fx_search_history_page_show", "fx_search_history_page")
    }

    private fun setupListeners() {
        binding.actionbarButtonBack.setOnClickListener(::onBackClick)

        binding.btnClear.setOnClickListener(::onClearHistoryClick)

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Blank or whitespace-only text, for example three spaces that trim to length 0,
                // sets the IME action to none; any other text offers send.
                if (editable?.trim()?.length ?: 0 < 1) {
                    binding.etSearch.imeOptions = EditorInfo.IME_ACTION_NONE
                } else {
                    binding.etSearch.imeOptions = EditorInfo.IME_ACTION_SEND
                }
                binding.etSearch.inputType = InputType.TYPE_CLASS_TEXT
            }
        })

        binding.etSearch.setOnKeyListener(::onSearchKey)

        binding.ivClearKey.setOnClickListener(::onClearInputClick)
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onClearHistoryClick(v: View) {
        viewModel.clearHistory()
        adapter.notifyDataSetChanged()
    }

    /**
     * Only the release of the Enter key is handled and consumed. Blank input is also consumed but
     * starts no search, and every other key returns false so the field handles it normally.
     */
    private fun onSearchKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
            val content = binding.etSearch.editableText.toString()
            if (content.isBlank()) return true
            // The result screen is opened first. Then the keyword is recorded as most recent, the
            // list is refreshed, the keyboard is hidden and the field is emptied.
            openSearchResult(content)

            viewModel.addKeyword(content)
            adapter.notifyDataSetChanged()
            // 隐藏软键盘
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
            binding.etSearch.editableText.clear()
            StatisticsHelper.record("click_search_input_search", "fx_search_history_page", content)
            return true
        }
        return false
    }

    private fun onClearInputClick(v: View) {
        binding.etSearch.editableText.clear()
    }

    private fun setupRecyclerView() {
        adapter = DistributionSearchInputAdapter(this, viewModel)
        binding.recyclerKeys.adapter = adapter
        binding.recyclerKeys.layoutManager = FlexboxLayoutManager(this)
        binding.recyclerKeys.addItemDecoration(
            SpacesItemDecoration(
                0,
                0,
                (DisplayUtils.density * 10).toInt(),
                (DisplayUtils.density * 10).toInt()
            )
        )
    }

    /**
     * A null argument falls back to the activity's current intent; a missing or empty keyword
     * leaves the input unchanged.
     */
    private fun loadKeywordFromIntent(intent: Intent?) {
        val keyword = if (intent == null) {
            this.intent.getStringExtra(KEYWORD)
        } else {
            intent.getStringExtra(KEYWORD)
        }
        if (!keyword.isNullOrEmpty()) {
            binding.etSearch.setText(keyword)
            // Puts the cursor after the last character of the prefilled text.
            binding.etSearch.setSelection(keyword.length)
        }
    }

    private fun openSearchResult(content: String) {
        startActivity(DistributionSearchResultActivity.createIntent(this, content))
        // Passing zero for both animation resources turns off the transition to the result screen.
        overridePendingTransition(0, 0)
    }

    private fun showKeyboard(ctx: Activity) {
        binding.etSearch.requestFocus()
        val inputMethodManager =
            ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(binding.etSearch, 0)
    }

    /**
     * When an existing instance receives a new intent, its keyword is prefilled from that intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        loadKeywordFromIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        // Reloads the persisted history each time the screen starts, so changes stored while it
        // was hidden appear.
        viewModel.loadHistory()
    }
}
