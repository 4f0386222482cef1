#!/usr/bin/env bash
# Android build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin
# copied to target/aars, puts their classes on the class path (target/classes), takes the two
# ViewPagerIndicator sources the app uses from its apklib, builds R and the resources apk with Debian's
# aapt, and writes the test_config.properties through which Robolectric finds the apk.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
VPI=$T/generated-sources/viewpagerindicator
rm -rf $T/aar $T/generated-sources/r $VPI
mkdir -p $T/aar $T/classes $T/generated-sources/r $VPI/com/viewpagerindicator $T/test-classes/com/android/tools
res=(-S src/main/res)
pkgs=(com.dratavo.common_uses com.dratavo.editor2 com.dratavo.progress)
for f in $T/aars/*/*.aar $T/aars/*/*.apklib; do
  [ -f "$f" ] || continue
  d=$T/aar/$(basename "${f%.*}")
  mkdir -p "$d"
  unzip -qo "$f" -d "$d"
  if [ "${f##*.}" = apklib ]; then
    # Written for the support library: its two classes are moved onto androidx.
    for c in PageIndicator CirclePageIndicator; do
      sed -e 's/android\.support\.v4\.view\.ViewPager/androidx.viewpager.widget.ViewPager/' \
          -e 's/android\.support\.v4\.view\./androidx.core.view./' \
          "$d/src/com/viewpagerindicator/$c.java" > "$VPI/com/viewpagerindicator/$c.java"
    done
  elif [ -f "$d/classes.jar" ]; then
    unzip -qo "$d/classes.jar" -d $T/classes
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt1 reads <item type="id"/>, not <id/>.
    find "$d/res" -name 'values*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" -I $FW \
  -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.dratavo.l2f
PROPS
# android-all declares the hidden int getUserId() in Context and ContextWrapper, which clashes with
# EditorActivityV2's String getUserId(), although the SDK the code was written for has no such method.
# For the compilers only, copies of the two classes with the name changed (same length) go first on
# the class path, in target/classes; the process-classes step deletes them before the tests run.
ALL=$1/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar
unzip -qo "$ALL" android/content/Context.class android/content/ContextWrapper.class -d $T/classes
perl -pi -e 's/getUserId/getUserIx/g' $T/classes/android/content/Context.class $T/classes/android/content/ContextWrapper.class
