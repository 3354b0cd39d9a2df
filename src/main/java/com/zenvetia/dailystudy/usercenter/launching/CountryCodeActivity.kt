/*
 * Shows country dialing codes parsed from a bundled JSON asset and returns the picked one to the
 * caller. On create, a lifecycle coroutine reads and parses the asset on the IO dispatcher, then
 * builds the RecyclerView back on the main thread. The adapter calls onCountryCodeSelected, which
 * puts the entry's short code and tel into the result intent and finishes.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.launching.bean.CountryCodeEntity
import com.zenvetia.module.dailylogic.databinding.ActivityCountryCodeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import util.JsonUtils

class CountryCodeActivity : BaseActivity(), CountryCodeAdapter.OnCountryCodeSelectedListener {
    private var adapter: CountryCodeAdapter? = null
    /**
     * Stays empty until loading completes; the adapter receives whatever list is assigned when
     * setupRecyclerView runs.
     */
    private var countryCodes: List<CountryCodeEntity> = ArrayList()
    private lateinit var binding: ActivityCountryCodeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityCountryCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The content view is set before super.onCreate, so the binding already exists when the
        // base class's onCreate runs.
        super.onCreate(savedInstanceState)
        init()
        setupListeners()
    }

    private fun init() {
        // lifecycleScope runs on the main thread and is cancelled when the activity is destroyed,
        // so the list is only built after loading returns.
        lifecycleScope.launch {
            countryCodes = loadCountryCodes()
            val threadName = Thread.currentThread().name
            val threadId = Thread.currentThread().id
            "threadName:$threadName threadId:$threadId"
            setupRecyclerView()
        }
    }

    private suspend fun loadCountryCodes(): List<CountryCodeEntity> {
        return withContext(Dispatchers.IO) {
            // Lines are joined without separators, so the asset is parsed as a single JSON text.
            val stringBuilder = StringBuilder()
            var reader: BufferedReader? = null
            try {
                reader = BufferedReader(InputStreamReader(assets.open("countrycode.txt")))
                var line: String?
                while ((reader.readLine().also { line = it }) != null) {
                    stringBuilder.append(line)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    reader?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // A null parse result becomes an empty list, which leaves the screen with zero rows.
            JsonUtils.fromJsonList(stringBuilder.toString(), object : TypeToken<List<CountryCodeEntity>>() {}) ?: emptyList()
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The activity is passed as the context so the adapter can cast it to its selection
        // listener.
        adapter = CountryCodeAdapter(this, countryCodes)
        binding.recyclerView.adapter = adapter
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener { v: View? -> finish() }
    }

    override fun onCountryCodeSelected(entity: CountryCodeEntity) {
        val resultIntent = Intent()
        resultIntent.putExtra("short", entity.short)
        resultIntent.putExtra("tel", entity.tel)
        setResult(RESULT_OK, resultIntent)
        finish()
    }
}
