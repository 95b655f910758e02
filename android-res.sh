#!/usr/bin/env bash
# Maven's generate-sources step for the Android parts that Maven has no plug-in for here:
# unpacks every AAR that maven-dependency-plugin copied to target/aars, puts their classes in
# target/classes, links the app's and the libraries' resources with Debian's aapt (final ids for
# R, since the app switches on R.id values) and writes the file through which Robolectric finds
# the resources, manifest and assets.
set -euo pipefail
base=$(cd "$(dirname "$0")" && pwd)
target="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk
aars="$target/aar"
rm -rf "$aars" "$target/generated-sources/r"
mkdir -p "$aars" "$target/classes" "$target/generated-sources/r" "$target/assets"

res_args=(-S "$base/src/main/res")
packages=()
for aar in $(find "$target/aars" -name '*.aar' | sort); do
  name=$(basename "$aar" .aar)
  dir="$aars/$name"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$package" ] && packages+=("$package")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 reads neither the newer short forms nor attributes it does not know.
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
      -e 's#<attr name="android:lStar"\s*/>#<attr format="float" name="android_lStar"/>#g' {} +
    find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
done

extra=$(printf "%s\n" "${packages[@]}" com.onesignal | sort -u | grep -vx com.melvino.dunyatv | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  --extra-packages "$extra" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$target/assets
android_custom_package=com.melvino.dunyatv
EOF
