package com.peldevia.update;

/** The library's own mapper, named by the app mapper's collectDependencies(): it binds no layout. */
public class DataBinderMapperImpl extends com.peldevia.base.DataBinderMapperImpl {
}
