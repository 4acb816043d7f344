// Stand-in for xUtils' ViewUtils: injects by reflection. Fields annotated @ViewInject(id) get
// findViewById(id); methods annotated @OnClick(ids) / @OnItemClick(ids) become the click /
// item click listeners of those views. Superclasses of the target are included, up to the
// framework's own classes.
package com.lidroid.xutils;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewUtils {
	private static final String TAG = "ViewUtils";

	/** Looks views up in the activity's content view. */
	public static void inject(final Activity activity) {
		inject(activity, new Finder() {
			public View find(int id) {
				return activity.findViewById(id);
			}
		});
	}

	/** Injects the view's own annotated fields and methods from its children. */
	public static void inject(final View view) {
		inject(view, new Finder() {
			public View find(int id) {
				return view.findViewById(id);
			}
		});
	}

	private interface Finder {
		View find(int id);
	}

	private static void inject(Object handler, Finder finder) {
		for (Class<?> c = handler.getClass(); c != null && !isFramework(c); c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				ViewInject vi = f.getAnnotation(ViewInject.class);
				if (vi == null) {
					continue;
				}
				View v = finder.find(vi.value());
				if (v == null) {
					Log.e(TAG, c.getSimpleName() + "." + f.getName() + ": no view with id 0x" + Integer.toHexString(vi.value()));
					continue;
				}
				try {
					f.setAccessible(true);
					f.set(handler, v);
				} catch (Exception e) {
					throw new RuntimeException("cannot inject " + c.getSimpleName() + "." + f.getName(), e);
				}
			}
			for (Method m : c.getDeclaredMethods()) {
				OnClick oc = m.getAnnotation(OnClick.class);
				if (oc != null) {
					for (int id : oc.value()) {
						View v = finder.find(id);
						if (v != null) {
							v.setOnClickListener(new ClickListener(handler, m));
						} else {
							Log.e(TAG, c.getSimpleName() + "." + m.getName() + ": no view with id 0x" + Integer.toHexString(id));
						}
					}
				}
				OnItemClick oic = m.getAnnotation(OnItemClick.class);
				if (oic != null) {
					for (int id : oic.value()) {
						View v = finder.find(id);
						if (v instanceof AdapterView) {
							((AdapterView<?>) v).setOnItemClickListener(new ClickListener(handler, m));
						} else {
							Log.e(TAG, c.getSimpleName() + "." + m.getName() + ": no AdapterView with id 0x" + Integer.toHexString(id));
						}
					}
				}
			}
		}
	}

	private static boolean isFramework(Class<?> c) {
		String n = c.getName();
		return n.startsWith("android.") || n.startsWith("java.") || n.startsWith("javax.");
	}

	/** Calls the annotated method with the listener's arguments (or none, if it takes none). */
	private static class ClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {
		private final Object handler;
		private final Method method;

		ClickListener(Object handler, Method method) {
			this.handler = handler;
			this.method = method;
			method.setAccessible(true);
		}

		public void onClick(View v) {
			call(v);
		}

		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			call(parent, view, position, id);
		}

		private void call(Object... args) {
			try {
				if (method.getParameterTypes().length == 0) {
					method.invoke(handler);
				} else {
					method.invoke(handler, args);
				}
			} catch (InvocationTargetException e) {
				Throwable t = e.getCause();
				if (t instanceof RuntimeException) {
					throw (RuntimeException) t;
				}
				if (t instanceof Error) {
					throw (Error) t;
				}
				throw new RuntimeException(t);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
