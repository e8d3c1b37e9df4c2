#!/usr/bin/env bash
# Writes R for the app (com.cytatro) and for every library package with Debian's aapt, the
# resource apk that Robolectric reads, and the test config that points Robolectric at them.
set -euo pipefail
base="$1"; target="$2"; framework="$3"
gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen" "$target/test-classes/com/android/tools"
args=(); pkgs=()
for dir in "$target"/aar/*/; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  if [ -f "$dir/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ -d "$dir/res" ] && pkgs+=("$p")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m -J "$gen" -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  "${args[@]}" --auto-add-overlay ${extra:+--extra-packages "$extra"} -I "$framework" \
  -F "$target/resources.ap_"
# fixres.py drops android:lStar (API 31, unknown to this aapt); the libraries' code still reads
# R.styleable.ColorStateListItem_android_lStar, so each R gets it as the index of their own lStar attribute.
grep -rl 'int ColorStateListItem_lStar = ' "$gen" | xargs -r sed -i \
  's/^\(\s*\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/'
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.cytatro
PROPS
