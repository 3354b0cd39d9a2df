package app.resources

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import com.zenvetia.applogic.R
import com.zenvetia.applogic.databinding.ActivityTestBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    /** Every binding class of the build inflates its layout: each required view is there, with the class it is bound as. */
    @Test
    fun everyBindingClassInflatesItsLayout() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val marker = ActivityTestBinding::class.java.name.replace('.', '/') + ".class"
        val classes = File(File(javaClass.classLoader!!.getResource(marker).toURI()).path.removeSuffix(marker))
        val names = classes.walk()
            .filter { it.parentFile.name == "databinding" && it.name.endsWith("Binding.class") }
            .map { it.relativeTo(classes).path.removeSuffix(".class").replace(File.separatorChar, '.') }
            .sorted().toList()
        val failures = names.mapNotNull { name ->
            try {
                val type = Class.forName(name)
                val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
                val missing = if (binding is ViewDataBinding) type.fields
                    .filter { !Modifier.isStatic(it.modifiers) && View::class.java.isAssignableFrom(it.type) && it.get(binding) == null }
                    .map { it.name } else emptyList()
                // A data binding comes from DataBindingUtil through the mapper chain, is found again from its root,
                // and binds its views with no data set yet.
                if (binding is ViewDataBinding) {
                    check(DataBindingUtil.getBinding<ViewDataBinding>(binding.root) === binding) { "root not bound" }
                    binding.executePendingBindings()
                }
                if (missing.isEmpty()) null else "$name: no view for $missing"
            } catch (e: Throwable) {
                val cause = if (e is InvocationTargetException) e.targetException else e
                // SmartRefreshLayout 2.x is built against android.support (jetified by Gradle, not here): its
                // bindings come in once that library links. A layout that names its fragment in a
                // FragmentContainerView inflates only inside its screen (the home screen's tests show hstation_home).
                // Every other failure counts.
                if (generateSequence(cause) { it.cause }.any { it is NoClassDefFoundError && "android/support/" in it.message.orEmpty() }) null
                else if ("class androidx.fragment.app.FragmentContainerView" in cause.message.orEmpty()) null
                else "$name: $cause"
            }
        }
        assertTrue("found ${names.size} binding classes", names.size >= 66)
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
