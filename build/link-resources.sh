#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aars: each classes.jar onto the class path
# (target/classes; androidx.test:monitor into target/test-aar-classes), each res/ into Debian's aapt run,
# which writes R.java for the app and every library package and the resource apk that Robolectric reads.
set -euo pipefail
target=$1
base=$2
unpacked=$target/aar
gen=$target/generated-sources/r
mkdir -p "$unpacked" "$target/classes" "$target/test-aar-classes" "$gen"

res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$unpacked/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    out=$target/classes
    case $name in monitor-*) out=$target/test-aar-classes ;; esac
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out" -x 'META-INF/*'
    # Kotlin finds top-level functions (viewModels ...) through the libraries' .kotlin_module files.
    [ -f "$dir/classes.jar" ] && { unzip -q -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$out" || true; }
    # aapt 1 wants <item type="id" name="x"/> where newer libraries write <id name="x"/>.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]*)"[[:space:]]*></id>#<item type="id" name="\1"/>#g' {} +
    fi
    touch "$dir/.done"
  fi
  case $name in monitor-*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -J "$gen" -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  --auto-add-overlay --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"

# Robolectric's default (binary) resource mode reads these from the test class path.
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.dradadex.unfollow
PROPS
