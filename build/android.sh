#!/bin/sh
# Unpacks the Android libraries that come as aar into target/, and has aapt make R and the resource table.
set -e
repo=$1
mkdir -p target/aar target/classes target/test-classes target/generated-sources/r
unpack() { mkdir -p target/aar/$1 && (cd target/aar/$1 && jar xf "$repo/$2") ; }
unpack v4 com/android/support/support-v4/23.1.1/support-v4-23.1.1.aar
unpack v7 com/android/support/appcompat-v7/23.1.1/appcompat-v7-23.1.1.aar
unpack monitor androidx/test/monitor/1.8.0/monitor-1.8.0.aar
(cd target/classes && jar xf ../aar/v4/classes.jar && jar xf ../aar/v4/libs/internal_impl-23.1.1.jar && jar xf ../aar/v7/classes.jar && rm -rf META-INF)
(cd target/test-classes && jar xf ../aar/monitor/classes.jar && rm -rf META-INF)
assets=; [ -d src/main/assets ] && assets="-A src/main/assets"
aapt package -f -m --auto-add-overlay --extra-packages android.support.v7.appcompat \
  -M src/main/AndroidManifest.xml -S src/main/res -S target/aar/v7/res $assets \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/resources.ap_
