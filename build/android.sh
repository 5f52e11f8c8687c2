#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (run by exec-maven-plugin in generate-sources):
# unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class path,
# rewrites their aapt2 resources into a form aapt v1 takes, makes R with Debian's aapt for the app
# and each library package, and hands Robolectric the manifest, resources and assets.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/aar $T/gen

unpack() { # aar, class output folder
  local d=$T/aar/$(basename "$1" .aar)
  rm -rf "$d"; unzip -q -o "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$2"
  done
  return 0
}

packages=()
res_args=()
for a in $T/aars/*.aar; do
  unpack "$a" $T/classes
  d=$T/aar/$(basename "$a" .aar)
  if [ -d "$d/res" ]; then
    # aapt v1 wants <item type="id">, no format on android: attrs, and @+id/ for forward ids.
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]+" (name="android:[^"]+")#<attr \1#g' \
      -e 's#(<attr name="android:[^"]+")\s+format="[^"]+"#\1#g' {} +
    find "$d/res" -name '*.xml' -path '*/layout*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
# Test-only AARs (androidx.test monitor, espresso idling resource) go to the test class path.
for a in $T/test-aars/*.aar; do
  [ -f "$T/aars/$(basename "$a")" ] || unpack "$a" $T/test-classes
done

rm -rf $T/gen/r; mkdir -p $T/gen/r
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J $T/gen/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" --extra-packages "$extra" -I $FRAMEWORK \
  -A src/main/assets -F $T/resources.ap_
javac -nowarn -encoding UTF-8 -d $T/classes $(find $T/gen/r -name R.java)

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=ir.alsarix.ghasedakbardaskan
PROPS
