#!/bin/bash
# Links the app's resources with those of the unpacked AARs, writes R.java and the resource APK,
# and puts the AARs' classes where the compilers and tests find them.
set -e
T=target
mkdir -p $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
S=(); P=()
for a in $T/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  [ -d "$d/res" ] && S+=(-S "$d/res")
  # Newer AARs declare ids as <id name="x"/>, which this aapt reads only as <item type="id" name="x"/>.
  [ -f "$d/res/values/values.xml" ] && sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' "$d/res/values/values.xml"
  P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
  [ -f "$d/classes.jar" ] && (cd $T/classes && unzip -qo "../../$d/classes.jar")
done
# These AARs were built against the Support Library: their names are moved to AndroidX first.
python3 jetify.py $T/classes/com/scwang $T/classes/com/afollestad $T/classes/me/zhanghai $T/aar/core-0.9.6.0/res
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  --extra-packages "$(IFS=:; echo "${P[*]}")" -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.yy.yfgl
P
