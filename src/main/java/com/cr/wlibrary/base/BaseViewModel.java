/*
 * Lazily creates and caches the model for a ViewModel by reading the type argument of its generic
 * declaration.
 */
package com.cr.wlibrary.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * ViewModel 基类：按子类声明的类型参数创建数据层（BaseModel 的子类，要有无参构造）
 */
public class BaseViewModel<T extends BaseModel> extends AndroidViewModel {

    private T repository;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    @SuppressWarnings("unchecked")
    public T getRepository() {
        // Built on the first call and cached; if no level yields a Class argument it stays null
        // and the next call scans again.
        if (repository == null) {
            Class<?> c = getClass();
            while (c != null && repository == null) {
                Type type = c.getGenericSuperclass();
                if (type instanceof ParameterizedType) {
                    // For LoginViewModel extends BaseViewModel<LoginModel>, argument 0 is
                    // LoginModel and newInstance calls its no-argument constructor.
                    Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (arg instanceof Class) {
                        try {
                            repository = (T) ((Class<?>) arg).newInstance();
                        } catch (Exception e) {
                            // A missing or inaccessible no-argument constructor, or one that
                            // throws, surfaces here as an unchecked exception naming the type.
                            throw new RuntimeException("cannot create " + arg, e);
                        }
                    }
                }
                c = c.getSuperclass();
            }
        }
        return repository;
    }
}
