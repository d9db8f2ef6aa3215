/*
 * Runs each test like Robolectric's own runner, but first calls AppTestSupport.resetStatics inside
 * the test's sandbox. That happens before Robolectric sets up the test's application.
 */
package chest.training.exercise;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

/** Robolectric's runner that starts each test's app with fresh static state (AppTestSupport.resetStatics). */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // The method is looked up through the sandbox's bootstrapped class, so it resets the
        // statics that the test's classes actually see. It runs before super so the new
        // application starts from cleared state.
        sandbox.bootstrappedClass(AppTestSupport.class).getMethod("resetStatics").invoke(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
