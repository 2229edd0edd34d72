#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that it copied to target/aar, puts their classes
# on the class path, and packages the resources with Debian's aapt: the libraries' R classes and
# the resource apk that Robolectric reads. The committed R.java stays the app's R.
set -eu
cd "$(dirname "$0")"
root=$PWD t=$PWD/target
res=(-S src/main/res) pkgs=()
for aar in "$t"/aar/*/*.aar; do
  d=${aar%.aar} kind=${aar#"$t"/aar/} classes=$t/classes
  [[ $kind == test/* ]] && classes=$t/test-classes
  rm -rf "$d" && mkdir -p "$d" "$classes"
  (cd "$d" && jar xf "$aar")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$classes" && jar xf "$j")
  done
  if [[ $kind == main/* && -d $d/res ]]; then
    sed -i 's/<id name=/<item type="id" name=/g; s#</id>#</item>#g' "$d"/res/values*/*.xml 2>/dev/null || true
    res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
  fi
done
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/generated-sources/r" -F "$t/resources.ap_" -A src/main/assets
rm "$t/generated-sources/r/anya/raises/hamsters/R.java"
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=anya.raises.hamsters
EOF
