/*
 * Realm library module that includes every model class in this library.
 */
package com.welrevo.mvpbase.data;

import io.realm.annotations.RealmModule;

@RealmModule(library = true, allClasses = true)
public class YjxLibraryModule {

}
